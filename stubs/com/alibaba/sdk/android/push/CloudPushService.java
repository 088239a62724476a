// Stand-in for the cloud push SDK's service: no push cloud can be had here, so registering gives
// this install's device id (made once, kept in the app's preferences), answered on the main looper.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class CloudPushService {

    private final SharedPreferences preferences;

    public CloudPushService(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
    }

    /**
     * Never contacts a server, unlike the SDK's register, which registers this device with the
     * push cloud.
     */
    public void register(Context context, String appKey, String appSecret, final CommonCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            main.post(() -> callback.onFailed("InvalidAppKey", "app key and secret are required"));
            return;
        }
        final String deviceId = deviceId();
        main.post(() -> callback.onSuccess(deviceId));
    }

    public synchronized String getDeviceId() {
        return preferences.getString("deviceId", null);
    }

    private synchronized String deviceId() {
        String deviceId = getDeviceId();
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("deviceId", deviceId).commit();
        }
        return deviceId;
    }
}
