package com.alibaba.android.fh.commons.init;

import com.alibaba.android.fh.commons.utils.CommonUtil;

/**
 * Prepares the common module once the app may run: reads the last known location that the
 * gateway's X-Loc header carries.
 */
public class CommonsInitializer {

    /**
     * Needs AppContext set first, since CommonUtil reads the location service through it.
     */
    public static void init() {
        CommonUtil.initialize();
    }
}
