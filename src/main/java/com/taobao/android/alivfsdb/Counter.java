/*
 * Keeps one process-wide atomic sequence number that callers can raise by one or lower by any
 * amount; each call returns the new value.
 */
package com.taobao.android.alivfsdb;

import java.util.concurrent.atomic.AtomicInteger;

public class Counter {
    private static AtomicInteger counter = new AtomicInteger();
    public static int increment(){
        return counter.incrementAndGet();
    }

    public static int decrement(int i) {
        return counter.addAndGet(-i);
    }
}
