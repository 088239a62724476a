/*
 * Keeps one static map, shared across the process, from a class to a layout id. Calling put again
 * for the same class replaces the earlier id.
 */
package com.alibaba.sdk.android.openaccount.ui;

import java.util.HashMap;
import java.util.Map;

public class LayoutMapping {

    public static Map<Class, Integer> class2LayoutId = new HashMap<Class, Integer>();

    public static void put(Class clss, Integer layoutId){
        class2LayoutId.put(clss, layoutId);
    }

    public static Integer get(Class clss){
        return class2LayoutId.get(clss);
    }

    /**
     * A class that has no entry, or whose entry is null, counts as having no custom layout.
     */
    public static boolean hasCustomLayout(Class clss){
        return class2LayoutId.get(clss) != null;

    }
}
