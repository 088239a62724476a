package com.alibaba.android.fh.shadow.knight.protocol;

import com.alibaba.android.fh.shadow.knight.protocol.report.Reporter;

/**
 * The app's monitoring protocol: its service hands out the reporter that takes error and debug
 * reports.
 */
public class KnightProtocol {

    private static final KnightProtocol instance = new KnightProtocol();

    private final Reporter reporter = new Reporter();

    public static KnightProtocol getInstance() {
        return instance;
    }

    /**
     * Returns this same instance, so getInstance().getService() and getInstance() are one object.
     */
    public KnightProtocol getService() {
        return this;
    }

    public Reporter getReporter() {
        return reporter;
    }
}
