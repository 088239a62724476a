/*
 * Delayed task posted by ScreenListener that starts PushExtActivity from the listener's stored
 * context. It launches only when no such activity is currently registered, so repeated screen-off
 * events do not stack activities once one has registered.
 */
package com.alibaba.sdk.android.push.keeplive;

import android.content.Intent;

final class StartTransparentActivityRunnable implements Runnable {
    final ScreenListener screenListener;

    StartTransparentActivityRunnable(ScreenListener screenlistener) {
        this.screenListener = screenlistener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.screenListener.activity == null) {
            try {
                Intent i = new Intent(ScreenListener.context, PushExtActivity.class);
                i.setFlags(335544320);
                ScreenListener.context.startActivity(i);
            } catch (Throwable th) {
                // Failures are logged and not retried. Only the next screen-off posts a new
                // attempt.
                ScreenListener.logger.e("Create Transparent Activity failed.", th);
            }
        }
    }
}
