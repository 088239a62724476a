/*
 * Supplies the app's version, build, channel, environment, keys, hosts and device values.
 * Implementers provide the abstract getters, and every default method just forwards to one of
 * them.
 */
package com.alibaba.android.fh.protocol;

import android.content.Context;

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

    String getTtid(Context context);

    String getVersionCode();

    default String getValue(String key) {
        return getPreference(key);
    }

    default String getHeader(String key) {
        return getPreference(key);
    }

    default String getAppTag() {
        return getBuildNumber();
    }

    default String getEnv(Context context) {
        return getChannel(context);
    }

    /**
     * The context is ignored, so the result is always getVersionName().
     */
    default String getAppVersion(Context context) {
        return getVersionName();
    }

    /**
     * The device id is the preference stored under the key X-Utdid.
     */
    default String getDeviceId() {
        return getPreference("X-Utdid");
    }

    default boolean isLogEnabled(Context context) {
        return isDebugMode(context);
    }
}
