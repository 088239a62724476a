package com.alibaba.android.fh.protocol;

import android.content.Context;

/**
 * App-wide settings. Methods taking a Context may depend on device or runtime state rather than
 * fixed build values.
 */
public interface AppConfig {

    String getVersionName();

    String getBuildNumber();

    String getSecurityToken();

    String getChannel(Context context);

    String getPreference(String key);

    String getEnvironment();

    String getUserAgent(Context context);

    String getApiUrl(String category);

    String getDeviceInfo(Context context);

    boolean isDebugMode(Context context);

    String getAppKey();

    String getAppSecret();

    String[] getHosts();
}
