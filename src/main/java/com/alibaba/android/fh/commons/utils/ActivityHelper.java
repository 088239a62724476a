package com.alibaba.android.fh.commons.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities and the one resumed last, kept from the lifecycle callbacks that
 * ApplicationUtils.init registers.
 */
public class ActivityHelper {

    /**
     * Weak references so this list never keeps a finished activity alive.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();
    private static WeakReference<Activity> currentActivity;

    static synchronized void onCreated(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    static synchronized void onResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    static synchronized void onDestroyed(Activity activity) {
        // Walks backward so remove(i) skips no entry; references already cleared are pruned too.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item == null || item == activity) {
                activities.remove(i);
            }
        }
        // Cleared only when the destroyed activity is the current one.
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }

    /**
     * The activity resumed last, while it is alive; null before any.
     */
    public static synchronized Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    /**
     * Class name of the current activity, or "" when there is none.
     */
    public static String getCurrentActivityName() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity.getClass().getName() : "";
    }

    /**
     * The live activity created last, the top of the task; null when none is alive.
     */
    public static synchronized Activity getTopActivity() {
        // By creation order, not resume order: an older activity brought forward again is not
        // returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }
}
