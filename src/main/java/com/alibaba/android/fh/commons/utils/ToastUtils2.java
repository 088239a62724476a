/*
 * Shows a toast from any thread by posting it to the main looper; show, showShort and showHint all
 * use the short duration, and only showError uses the long one.
 */
package com.alibaba.android.fh.commons.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts from any thread; errors stay longer.
 */
public class ToastUtils2 {

    public static void show(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showHint(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showError(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    /**
     * Toast needs a Looper thread, so every call is posted, even from the main thread, where the
     * toast then appears once the current message finishes.
     */
    private static void toast(final String msg, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), msg, duration).show();
            }
        });
    }
}
