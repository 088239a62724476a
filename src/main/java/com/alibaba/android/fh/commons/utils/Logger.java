package com.alibaba.android.fh.commons.utils;

/**
 * A log sink; priority takes android.util.Log's levels (2 verbose to 6 error).
 */
public interface Logger {
    /**
     * Takes the same priority values that LogUtil passes to Log.println.
     */
    void log(int priority, String tag, String msg);
}
