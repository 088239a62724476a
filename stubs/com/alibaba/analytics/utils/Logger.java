// Stand-in for the analytics SDK's logger (com.alibaba.analytics.utils, outside and not served):
// writes to Android's log.
package com.alibaba.analytics.utils;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    private static final String TAG = "Analytics";

    public static void trace() {
        Log.v(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
    }

    public static void debug(String tag, Object... values) {
        Log.d(TAG, tag + " " + Arrays.toString(values));
    }

    public static void error(String tag, Object... values) {
        Log.e(TAG, tag + " " + Arrays.toString(values));
    }
}
