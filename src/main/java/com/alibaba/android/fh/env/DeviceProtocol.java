/*
 * Implements AppConfig by taking the key, secret, environment and API host from SecurityKeyManager
 * and device values from the UT device id, location, network state and package manager. ttid, the
 * ChannelReader value and a composed channel string are computed once per instance and then
 * reused. getChannel builds on getTtid, getBuildNumber and getUserAgent, so a subclass that
 * overrides getBuildNumber, as AndroidProtocolConfig does, changes the composed value.
 */
package com.alibaba.android.fh.env;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.commons.utils.CommonUtil;
import com.alibaba.android.fh.commons.utils.DeviceUtils2;
import com.alibaba.android.fh.commons.utils.NetworkUtils;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.android.fh.env.channel.ChannelReader;
import com.alibaba.android.fh.gateway.utils.Constants;
import com.alibaba.android.fh.protocol.AppConfig;
import com.alibaba.android.fh.push.PushManager;
import com.ut.device.UTDevice;

public class DeviceProtocol implements AppConfig {

    private String appKey;
    /**
     * Holds getChannel's result after the first call, so later changes to ttid or the
     * ChannelReader value are not reflected.
     */
    private String cacheKey;
    /**
     * Holds getUserAgent's result, the value read by ChannelReader.readChannel.
     */
    private String channel;

    /**
     * Holds getTtid's result; once set it is never empty because of the "10000" fallback.
     */
    private String ttid;

    @Override
    public String getAppKey() {
        // An empty result is not stored, so the next call asks SecurityKeyManager again;
        // getAppSecret is not cached at all.
        if (TextUtils.isEmpty(appKey)) {
            appKey = SecurityKeyManager.getInstance().getAppKey();
        }
        return appKey;
    }

    @Override
    public String getAppSecret() {
        return SecurityKeyManager.getInstance().getAppSecret();
    }

    @Override
    public String getEnvironment() {
        return SecurityKeyManager.getInstance().getExtraData(Constants.KEY_DNS_ACCOUNT_ID);
    }

    @Override
    public String getApiUrl(String env) {
        // Every env other than ENV_EMPTY reads the online host key; ENV_EMPTY reads the
        // EMPTY_VALUE key.
        String env_key = !Constants.ENV_EMPTY.equals(env) ? Constants.KEY_ONLINE_HOST : Constants.EMPTY_VALUE;
        return SecurityKeyManager.getInstance().getExtraData(env_key);
    }

    @Override
    public String getPreference(String key) {
        // Only "X-Utdid" and "X-Loc" are answered; any other key, or a missing coordinate for
        // "X-Loc", gives null.
        if ("X-Utdid".equals(key)) {
            return UTDevice.getUtdid(AppContext.getContext());
        } else if ("X-Loc".equals(key)) {
            String lng = CommonUtil.getLongitude();
            String lat = CommonUtil.getLatitude();
            if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                // Longitude comes first: lng "120.1" and lat "30.2" give "120.1,30.2".
                return new StringBuffer().append(lng).append(",").append(lat).toString();
            }
        }
        return null;
    }

    @Override
    public String getVersionName() {
        return PushManager.getInstance().getMessageService().getVersionName();
    }

    @Override
    public String getChannel(Context context) {
        if (!TextUtils.isEmpty(cacheKey)) {
            return cacheKey;
        }
        // With ttid "10000", build number "C4android" and channel "abc", this gives
        // "10000@fhotel_C4android_abc".
        cacheKey = new StringBuilder(getTtid(context)).append("@").append("fhotel").append("_").append(getBuildNumber()).append("_")
                .append(getUserAgent(context)).toString();
        return cacheKey;
    }

    @Override
    public String getUserAgent(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ChannelReader.readChannel(context);
        return channel;
    }

    @Override
    public boolean isDebugMode(Context context) {
        try {
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE; any exception, such as a null context,
            // counts as not debug.
            if ((context.getApplicationInfo().flags & 2) != 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public String getDeviceInfo(Context context) {
        return NetworkUtils.getNetworkName(true);
    }

    @Override
    public String getBuildNumber() {
        return "unknown";
    }

    @Override
    public String[] getHosts() {
        return null;
    }

    @Override
    public String getSecurityToken() {
        return null;
    }

    @Override
    public String getVersionCode() {
        Context context = AppContext.getContext();
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getTtid(Context context) {
        if (!TextUtils.isEmpty(ttid)) {
            return ttid;
        }
        try {
            // If no "ttid" string resource exists, the identifier is 0, getString throws, and the
            // catch leaves ttid empty so the "10000" fallback applies.
            int channelResId = context.getApplicationContext().getResources().getIdentifier("ttid", "string",
                    context.getPackageName());
            ttid = context.getApplicationContext().getResources().getString(channelResId);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(ttid)) {
            ttid = "10000";
        }
        return ttid;
    }

    public static boolean isOnlineEnv() {
        // An unset network env defaults to ENV_ONLINE, so it counts as online.
        return StringUtils.isEqual(DeviceUtils2.getStore(Constants.KEY_ENV)
                .getString(Constants.KEY_NETWORK_ENV, Constants.ENV_ONLINE), Constants.ENV_ONLINE);
    }
}
