/*
 * Process-wide singleton that watches screen broadcasts and drives PushExtActivity. Screen off
 * posts a start task delayed by three seconds, user unlock cancels that task and finishes any
 * shown activity, and screen on only logs. The constructor creates the receiver, handler and start
 * task once and reads the static context, so init must set that context before the first
 * getInstance. The activity field is shared with PushExtActivity, which sets and clears it, and
 * with StartTransparentActivityRunnable, which reads it.
 */
package com.alibaba.sdk.android.push.keeplive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;

public final class ScreenListener {
    static AmsLogger logger = AmsLogger.getLogger("MPS:ScreenListener");
    private static ScreenListener instance = null;
    /**
     * Set by init, and read by the constructor and by the start task, which launches the activity
     * from it.
     */
    static Context context = null;
    private BroadcastReceiver receiver = null;
    private Handler handler = null;
    PushExtActivity activity = null;
    private Runnable startActivityRunnable = null;

    private ScreenListener() {
        try {
            this.receiver = new BroadcastReceiver() {
                @Override // android.content.BroadcastReceiver
                public final void onReceive(Context context2, Intent intent) {
                    final String action = intent.getAction();
                    // SCREEN_ON neither schedules nor cancels. It falls through to submit a
                    // logging task to KeepLive's executor, while unknown actions return at once.
                    if (!"android.intent.action.SCREEN_ON".equals(action)) {
                        if ("android.intent.action.SCREEN_OFF".equals(action)) {
                            ScreenListener.this.scheduleStart();
                            return;
                        } else if ("android.intent.action.USER_PRESENT".equals(action)) {
                            ScreenListener.this.cancelStart();
                            return;
                        } else {
                            return;
                        }
                    }
                    try {
                        KeepLive.executor.submit(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                try {
                                    ScreenListener.logger.d("Screen: " + action);
                                } catch (Throwable e) {
                                    ScreenListener.logger.e("ScreenListener.onReceive", e);
                                }
                            }
                        });
                    } catch (Throwable th) {
                        ScreenListener.logger.e("submit task failed.");
                    }
                }
            };
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction("android.intent.action.SCREEN_ON");
            screenFilter.addAction("android.intent.action.SCREEN_OFF");
            screenFilter.addAction("android.intent.action.USER_PRESENT");
            // If registration throws, the constructor returns here and leaves the handler and
            // start task null, so scheduleStart later does nothing.
            context.registerReceiver(this.receiver, screenFilter);
        } catch (Throwable th) {
            logger.e("register ScreenListeneReceiver failed.", th);
            return;
        }
        try {
            // Handler() binds to the calling thread's Looper, so delayed starts run on the thread
            // that first built the singleton. If that thread has no Looper, the exception is
            // caught and scheduling stays disabled.
            this.handler = new Handler();
        } catch (Throwable th2) {
            logger.e("create handler failed", th2);
        }
        try {
            this.startActivityRunnable = new StartTransparentActivityRunnable(this);
        } catch (Throwable th3) {
            logger.e("create StartTransparentActivityRunnable failed.", th3);
        }
    }

    public static ScreenListener getInstance() {
        if (instance == null) {
            instance = new ScreenListener();
        }
        return instance;
    }

    /**
     * Stores the context first because building the singleton registers the receiver on it. If an
     * instance already exists, the new context is used only by later launches and the receiver is
     * not registered again.
     */
    public static void init(Context c) {
        context = c;
        if (instance == null) {
            instance = getInstance();
        }
    }

    public final void setActivity(PushExtActivity activity) {
        this.activity = activity;
    }

    public final void scheduleStart() {
        try {
            if (this.handler != null) {
                // Each screen-off posts another copy of the same runnable. The runnable itself
                // skips launching while an activity is registered.
                this.handler.postDelayed(this.startActivityRunnable, 3000L);
            }
        } catch (Throwable th) {
            logger.e("start PushExtActivity failed.", th);
        }
    }

    public final void cancelStart() {
        try {
            if (this.activity != null) {
                // Goes through finishTransparent, which also clears this field.
                this.activity.finishTransparent();
            }
            // removeCallbacks drops every pending post of this runnable, so one unlock cancels
            // several screen-off events in a row.
            this.handler.removeCallbacks(this.startActivityRunnable);
        } catch (Throwable th) {
            logger.e("stop PushExtActivity failed.", th);
        }
    }
}
