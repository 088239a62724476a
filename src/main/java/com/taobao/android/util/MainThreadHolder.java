/*
 * Captures the main looper's thread once when the class loads, so isMainThread is a cheap
 * reference comparison; isSupported always returns false.
 */
package com.taobao.android.util;

import android.content.Context;
import android.os.Looper;

/**
 * Wrapper of main thread reference
 */
public class MainThreadHolder {
    private static final Thread mainThread = Looper.getMainLooper().getThread();


    public static boolean isSupported(Context context) {
        return false;
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == mainThread;
    }
}
