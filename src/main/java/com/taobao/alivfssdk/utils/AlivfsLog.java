/*
 * Logging helpers that join their arguments into one space-separated message and pass it to
 * Android's Log. Debug output is dropped and returns 0. formatSize scales a byte count to its
 * largest binary unit.
 */
package com.taobao.alivfssdk.utils;

import android.util.Log;

public class AlivfsLog {

    public static int debug(String tag, Object... values) {
        return 0;
    }

    public static int warn(String tag, Object... values) {
        return Log.w(tag,join(values));
    }

    public static int errorWithCause(String tag, Throwable tr, Object... values) {
        return Log.e(tag, join(values), tr);
    }


    public static int error(String tag, Object... values) {
        return Log.e(tag, join(values));
    }

    /**
     * Each value is followed by one space, so the message ends with a trailing space; for the
     * values "a" and 3 the result is "a 3 ".
     */
    private static String join(Object[] values){
        String result = "";
        for (Object temp : values) {
            result += (temp + " ");
        }
        return result;
    }

    /**
     * Only the number is returned, with no unit, and the division truncates: 1536 gives 1536/1024
     * = "1", and 5 GB gives "5". A negative size falls through to the last branch and gets the "
     * Bytes" suffix.
     */
    public static String formatSize(long size) {
        long KB = 1024;
        long MB = 1024 * KB;
        long GB = 1024 * MB;
        long TB = 1024 * GB;
        if (size >= 0 && size < KB) {
            return size + "";
        } else if (size >= KB && size < MB) {
            return size / KB + "";
        } else if (size >= MB && size < GB) {
            return size / MB + "";
        } else if (size >= GB && size < TB) {
            return size / GB + "";
        } else if (size >= TB) {
            return size / TB + "";
        } else {
            return size + " Bytes";
        }
    }
}
