// Stand-in for the MAN (mobile analytics) SDK's service: no analytics server can be had here, so
// the app's settings and every hit it sends go to the Android log.
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MANService {

    private static final String TAG = "MAN";

    private final Analytics analytics = new Analytics();

    public Analytics getMANAnalytics() {
        return analytics;
    }

    public static class Analytics {

        private final Tracker tracker = new Tracker();

        public void setChannel(String channel) {
            Log.i(TAG, "channel: " + channel);
        }

        public void setAppVersion(String appVersion) {
            Log.i(TAG, "app version: " + appVersion);
        }

        public void init(Application application, Context context, String appKey, String appSecret) {
            Log.i(TAG, "init for app " + appKey);
        }

        public void updateUserAccount(String nick, String userId) {
            Log.i(TAG, "user: " + nick + " " + userId);
        }

        public Tracker getDefaultTracker() {
            return tracker;
        }
    }

    public static class Tracker {

        public void send(Map<String, String> hit) {
            Log.i(TAG, "hit: " + hit);
        }
    }
}
