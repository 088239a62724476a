package com.alibaba.android.fh.commons.utils;

/**
 * Times API calls by their tag, through TimeProfileUtil.
 */
public class ApiLogger {

    /**
     * end must be called with the same tag for the pair to match.
     */
    public static void startProfile(String tag) {
        TimeProfileUtil.start(tag);
    }

    public static void endProfile(String tag) {
        TimeProfileUtil.end(tag);
    }
}
