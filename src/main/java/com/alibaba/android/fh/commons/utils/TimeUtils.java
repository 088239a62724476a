/*
 * Formats epoch milliseconds as a local date-time string with millisecond precision.
 */
package com.alibaba.android.fh.commons.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Epoch milliseconds as local time, e.g. "2024-05-01 12:30:05.120".
     */
    public static String formatTime(long millis) {
        // A fresh SimpleDateFormat per call means no instance is shared between threads, since
        // instances are not thread-safe; the device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }
}
