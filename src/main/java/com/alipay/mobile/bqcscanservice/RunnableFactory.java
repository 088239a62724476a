/*
 * Returns each Runnable unchanged; a subclass can override wrapRunnable to wrap tasks.
 */
package com.alipay.mobile.bqcscanservice;

public class RunnableFactory {
    public Runnable wrapRunnable(Runnable raw) {
        return raw;
    }
}
