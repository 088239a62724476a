package com.alibaba.android.fh.push.service;

import android.content.Context;

import com.alibaba.android.fh.commons.utils.AppContext;

/**
 * This device's push identity. The client id is the push SDK's device id, which callers also read
 * as the device id, push token or token.
 */
public interface MessageService {

    String getClient();

    /**
     * getDeviceId, getPushToken and getToken only alias getClient, so they always agree.
     */
    default String getDeviceId() {
        return getClient();
    }

    default String getPushToken() {
        return getClient();
    }

    default String getToken() {
        return getClient();
    }

    /**
     * The app's version name, or null when it can't be read.
     */
    default String getVersionName() {
        Context context = AppContext.getContext();
        // Any failure, a null context included, gives null rather than a crash.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
