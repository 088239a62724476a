/*
 * Holds the analytics page and event names the app uses, plus two helpers that send custom hits,
 * one for permission status and one for launch durations. Both helpers do nothing when the page
 * name is empty.
 */
package com.alibaba.android.hotel;

import android.text.TextUtils;

import com.alibaba.android.fh.network.AnalyticsHelper;

import java.util.HashMap;
import java.util.Map;

public class HotelTracker {

    /**
     * Push initialisation events are sent under this page; on success the device id goes under
     * PARAM_KEY.
     */
    public static final String PAGE_NAME = "FHPush";

    public static final String EVENT_NAME_SUCCESS = "PushInitSuccess";
    public static final String EVENT_NAME_FAIL = "PushInitFail";

    public static final String PARAM_KEY = "utDeviceId";

    public static final String PAGE_TIME = "FHAppTime";
    public static final String PAGE_TIME_SPLASH = "splashLaunch";
    public static final String PAGE_TIME_WV = "windvaneInit";
    public static final String PAGE_TIME_AUTHORIZED = "authorizedInit";
    public static final String PAGE_TIME_HOMEPAGE = "homePageShow";
    public static final String EVENT_TIME_LAUNCH = "appLaunch";

    /**
     * Sends the status Always when authorised and Denied otherwise, and adds authDetail only when
     * detail is non-empty.
     */
    public static void reportPermission(boolean isAuthorised, String detail, String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            Map<String, String> params = new HashMap<>();
            if (isAuthorised) {
                params.put("status", "Always");
            } else {
                params.put("status", "Denied");
            }
            if (!TextUtils.isEmpty(detail)) {
                params.put("authDetail", detail);
            }
            AnalyticsHelper.sendCustomHit(pageName, "FHPermissions", params);
        }
    }

    /**
     * The duration is sent as a decimal string with the FHAppTime label, so 3200 becomes "3200".
     */
    public static void reportLaunchDuration(String pageName, long duration) {
        if (!TextUtils.isEmpty(pageName)) {
            Map<String, String> params = new HashMap<>(1);
            params.put("duration", String.valueOf(duration));
            AnalyticsHelper.sendCustomHit(pageName, "FHAppTime", params);
        }
    }
}
