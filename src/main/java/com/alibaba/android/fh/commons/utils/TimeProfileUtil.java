package com.alibaba.android.fh.commons.utils;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times named spans: start(tag), then end(tag) logs the time since; an end without a start is
 * ignored.
 */
public class TimeProfileUtil {

    /**
     * Concurrent, so a span may start and end on different threads. One start per tag: a second
     * start before end resets it. A null tag throws, as this map takes no null keys.
     */
    private static final Map<String, Long> starts = new ConcurrentHashMap<>();

    public static void start(String tag) {
        starts.put(tag, SystemClock.elapsedRealtime());
    }

    public static void end(String tag) {
        // Removed here, so each start is logged at most once.
        Long start = starts.remove(tag);
        if (start != null) {
            LogUtil.info("TimeProfile", tag + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
