package com.alibaba.android.fh.commons.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.ut.device.UTDevice;

/**
 * App keys, channel and push token set at start, and facts about the device.
 */
public class DeviceUtils {

    /**
     * Each stays null until its setter runs.
     */
    private static String appKey;
    private static String appSecret;
    private static String channel;
    private static String pushToken;

    public static void setAppKey(String appKey) {
        DeviceUtils.appKey = appKey;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppSecret(String appSecret) {
        DeviceUtils.appSecret = appSecret;
    }

    public static void setChannel(String channel) {
        DeviceUtils.channel = channel;
    }

    public static void setPushToken(String pushToken) {
        DeviceUtils.pushToken = pushToken;
    }

    /**
     * The per-install device id (utdid).
     */
    public static String getDeviceId() {
        return UTDevice.getUtdid(AppContext.getContext());
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        // The user-visible release string, not the API level.
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Wipes the app's data; the system then ends the app.
     */
    public static void clearUserData() {
        ActivityManager manager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        manager.clearApplicationUserData();
    }
}
