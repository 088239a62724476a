/*
 * Keeps one static, process-wide completion callback and invokes it only when one has been set.
 */
package com.alibaba.android.fh.lock.callback;

public class CallbackHolder {

    static Callback callback;

    public static void notifyCallback() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public interface Callback {
        void onComplete();
    }
}
