/*
 * Gives the status bar height in pixels from the platform's status_bar_height dimension, keeping
 * the first positive value in a static field for later calls.
 */
package com.alibaba.android.fh.display;

import android.content.Context;
import android.graphics.Region;
import android.util.Log;

public class StatusBarHelper {

    private static String cachedValue = "";
    private static int height = 0;
    private static boolean flag = false;
    private static int count = 0;

    private static Region region = null;

    /**
     * 状态栏高度
     */
    private static int statusBarHeight = 0;

    /**
     * 通过系统方法，获取Status bar的高度
     */
    public static int getStatusBarHeight(Context context) {
        // Zero means not yet known, so a failed lookup leaves it at 0 and the next call with a
        // context tries again.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }

        if (context != null) {
            try {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // getIdentifier returns 0 when the name isn't found, so that case falls through to
                // returning 0.
                if (resourceId > 0) {
                    statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                    Log.d("SupportDisplayCutout", "getSystemStatusBarHeight:" + statusBarHeight);
                    return statusBarHeight;
                }
            } catch (Exception e) {
                Log.e("SupportDisplayCutout", "getSystemStatusBarHeight exception:", e);
            }
        }
        return 0;
    }
}
