/*
 * Checks whether a brand and model fall on a blacklist by matching the lowercased "brand/model"
 * against two static sets of prefixes. One set is fixed brand prefixes filled in the static block.
 * The other holds device entries added at runtime by refreshCurrentDeviceInList.
 */
package com.alipay.camera.util;

import android.os.Build;

import com.alipay.mobile.bqcscanservice.MPaasLogger;

import java.util.HashSet;

public class FpsBlackList {
    public static final String TAG = "FpsBlackList";
    private static HashSet<String> builtInBlackList = new HashSet<>();
    private static HashSet<String> deviceBlackList;

    static {
        builtInBlackList.add("xiaomi/");
        builtInBlackList.add("meizu/");
        builtInBlackList.add("vivo/");
        builtInBlackList.add("oppo/");
        builtInBlackList.add("nokia/");
    }

    /**
     * Only the string "true", in any case, adds the running device's lowercased "brand/model". Any
     * other value, including null, changes nothing. Entries are never removed.
     */
    public static void refreshCurrentDeviceInList(String inList) {
        if ("true".equalsIgnoreCase(inList)) {
            String brandWithModel = Build.BRAND + "/" + Build.MODEL;
            if (brandWithModel != null) {
                String str = brandWithModel.toLowerCase();
                if (deviceBlackList == null) {
                    deviceBlackList = new HashSet<>();
                }
                deviceBlackList.add(str);
            }
        }
    }

    public static boolean inBlackList(String brand, String model) {
        if (builtInBlackList == null && deviceBlackList == null) {
            return false;
        }
        String brandWithModel = brand + "/" + model;
        if (brandWithModel == null) {
            return false;
        }
        // For example, brand "Foo" and model "X1" become "foo/x1". That matches any stored prefix
        // such as "foo/" or "foo/x1". Every prefix is checked, even after a match.
        String brandWithModel2 = brandWithModel.toLowerCase();
        boolean result = false;
        for (String prefix : builtInBlackList) {
            if (brandWithModel2.startsWith(prefix)) {
                result = true;
            }
        }
        if (!(deviceBlackList == null || deviceBlackList.isEmpty())) {
            for (String prefix : deviceBlackList) {
                if (brandWithModel2.startsWith(prefix)) {
                    result = true;
                }
            }
        }
        MPaasLogger.d(TAG, "FpsBlackList Contained(" + result + ")");
        return result;
    }
}
