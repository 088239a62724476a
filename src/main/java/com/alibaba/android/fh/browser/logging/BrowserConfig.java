/*
 * Singleton built lazily through a holder class; the JVM initialises the holder once, on the first
 * getInstance call, so there is a single instance without locking.
 */
package com.alibaba.android.fh.browser.logging;

public class BrowserConfig {
    private BrowserConfig() {
    }

    public static final BrowserConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        public static final BrowserConfig INSTANCE = new BrowserConfig();
    }


    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
