/*
 * Registers one lifecycle listener on the application. It feeds ActivityHelper's created, resumed
 * and destroyed hooks and counts the activities that are started. When that count goes from 0 to
 * 1, it sends the AppFront broadcast, limited to the app's own package.
 */
package com.alibaba.android.fh.commons.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * Tracks the activities for ActivityHelper and sends the "AppFront" broadcast each time the app
 * comes to the foreground, i.e. when its first activity starts after none was started.
 */
public class ApplicationUtils {

    public static final String ACTION_APP_FRONT = "AppFront";

    /**
     * Number of activities started and not yet stopped; it changes only in the lifecycle
     * callbacks, which run on the main thread.
     */
    private static int startedCount = 0;

    public static void init(final Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityHelper.onCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old value, so the broadcast goes out only on 0
                // to 1, as when the app returns from the home screen. It does not go out when one
                // activity opens another, since the new one starts before the old one stops.
                if (startedCount++ == 0) {
                    // setPackage keeps the broadcast inside this app.
                    application.sendBroadcast(new Intent(ACTION_APP_FRONT).setPackage(application.getPackageName()));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityHelper.onResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityHelper.onDestroyed(activity);
            }
        });
    }
}
