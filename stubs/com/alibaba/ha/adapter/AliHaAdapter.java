// Stand-in for the AliHA (crash, remote log, start-up and online monitoring) adapter: no monitoring
// service is reached here, so each plugin start and setting is written to the Android log.
package com.alibaba.ha.adapter;

import android.util.Log;

import java.util.Arrays;

public class AliHaAdapter {

    private static final String TAG = "AliHa";
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    public final TLogService tLogService = new TLogService();
    public final TelescopeService telescopeService = new TelescopeService();

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public boolean startWithPlugin(AliHaConfig config, Plugin plugin) {
        Log.i(TAG, "start " + plugin + " for app " + config.appKey + " " + config.appVersion + " on " + config.channel);
        return true;
    }

    public void updateUserNick(String nick) {
        Log.i(TAG, "user nick: " + nick);
    }

    public static class TLogService {

        public void changeRemoteDebugOssBucket(String bucket) {
            Log.i(TAG, "tlog bucket: " + bucket);
        }

        public void changeAccsServiceId(String serviceId) {
            Log.i(TAG, "tlog service id: " + serviceId);
        }
    }

    public static class TelescopeService {

        public void setBootPath(String[] bootPath, long time) {
            Log.i(TAG, "boot path " + Arrays.toString(bootPath) + " at " + time);
        }
    }
}
