/*
 * Static log calls, under several aliases, all go through print. print checks the singleton's
 * enabled flag and writes with android.util.Log.println at the chosen priority. Calls without a
 * tag use FHLog, and the Throwable forms log the stack trace as the message.
 */
package com.alibaba.android.fh.commons.utils;

import android.util.Log;

/**
 * App log through android.util.Log, on until setEnabled(false).
 */
public class LogUtil {

    private static final String TAG = "FHLog";
    private static final LogUtil INSTANCE = new LogUtil();

    /**
     * volatile, so a setEnabled call on one thread is seen by logging calls on any other.
     */
    private volatile boolean enabled = true;

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static void d(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void info(String msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logMessage(String msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void warn(String msg) {
        print(Log.WARN, TAG, msg);
    }

    public static void warn(Throwable e) {
        print(Log.WARN, TAG, Log.getStackTraceString(e));
    }

    public static void error(String msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void error(Throwable e) {
        print(Log.ERROR, TAG, Log.getStackTraceString(e));
    }

    public static void logError(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void logException(Throwable e) {
        print(Log.ERROR, TAG, Log.getStackTraceString(e));
    }

    private static void print(int priority, String tag, String msg) {
        if (INSTANCE.enabled) {
            // A null tag falls back to FHLog and a null message prints as "null", since
            // Log.println throws on a null message.
            Log.println(priority, tag != null ? tag : TAG, msg != null ? msg : "null");
        }
    }
}
