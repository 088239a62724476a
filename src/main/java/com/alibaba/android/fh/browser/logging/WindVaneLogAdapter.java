package com.alibaba.android.fh.browser.logging;

import android.taobao.windvane.util.log.ILog;

import com.alibaba.android.fh.aliha.AliHaInitializer;

/**
 * Passes WindVane log calls on to AliHaInitializer under the "windvane" tag, joining tag, message
 * and throwable into one string. a goes to debug, b to error, c to info, d to verbose and e to
 * warn.
 */
public class WindVaneLogAdapter implements ILog {
    public WindVaneLogAdapter() {
    }

    @Override
    public void a(String tag, String msg) {
        AliHaInitializer.debug("windvane", tag + " " + msg);
    }

    @Override
    public void a(String tag, String msg, Throwable tr) {
        // The throwable is appended through its toString, so only its class and message are
        // logged, not its stack trace.
        AliHaInitializer.debug("windvane", tag + ", " + msg + " ," + tr);
    }

    @Override
    public void b(String tag, String msg) {
        AliHaInitializer.error("windvane", tag + ", " + msg);
    }

    @Override
    public void b(String tag, String msg, Throwable tr) {
        AliHaInitializer.error("windvane", tag + ", " + msg + " ," + tr);
    }

    @Override
    public void c(String tag, String msg) {
        AliHaInitializer.info("windvane", tag + ", " + msg);
    }

    @Override
    public void c(String tag, String msg, Throwable tr) {
        AliHaInitializer.info("windvane", tag + ", " + msg + " ," + tr);
    }

    @Override
    public void d(String tag, String msg) {
        AliHaInitializer.verbose("windvane", tag + ", " + msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        AliHaInitializer.verbose("windvane", tag + ", " + msg + " ," + tr);
    }

    @Override
    public void e(String tag, String msg) {
        AliHaInitializer.warn("windvane", tag + ", " + msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        AliHaInitializer.warn("windvane", tag + ", " + msg);
    }

    /**
     * Returns true for every logType.
     */
    @Override
    public boolean a(int logType) {
        return true;
    }
}
