// Stand-in for the MAN (mobile analytics) SDK's network performance hit: host, method, extras,
// duration, and the loaded bytes or the error.
package com.alibaba.sdk.android.man.network;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects a hit as string pairs. The duration is milliseconds since hitRequestStart, so that call
 * must come first; otherwise start stays 0.
 */
public class MANNetworkPerformanceHitBuilder {

    private final Map<String, String> hit = new HashMap<>();
    private long start;

    public MANNetworkPerformanceHitBuilder(String host, String method) {
        hit.put("host", host);
        hit.put("method", method);
    }

    public MANNetworkPerformanceHitBuilder withExtraInfo(String key, String value) {
        hit.put(key, value);
        return this;
    }

    public void hitRequestStart() {
        start = SystemClock.elapsedRealtime();
    }

    public void hitRequestEndWithLoadBytes(int bytes) {
        hit.put("bytes", String.valueOf(bytes));
        hit.put("duration", String.valueOf(SystemClock.elapsedRealtime() - start));
    }

    public void hitRequestEndWithError(MANNetworkErrorInfo error) {
        hit.putAll(error.values);
        hit.put("duration", String.valueOf(SystemClock.elapsedRealtime() - start));
    }

    public Map<String, String> build() {
        return new HashMap<>(hit);
    }
}
