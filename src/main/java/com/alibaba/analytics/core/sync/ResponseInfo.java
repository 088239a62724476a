package com.alibaba.analytics.core.sync;

/**
 * What one upload gave: time spent connecting and writing, the server's result code and whether
 * its reply could be decoded.
 */
public class ResponseInfo {
    public long costTime;
    public int code;
    /**
     * Tells whether code came from a decoded reply rather than a failed read.
     */
    public int decodeStatus;
}
