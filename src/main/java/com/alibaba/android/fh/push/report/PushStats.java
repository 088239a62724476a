/*
 * Reports push and notification events. Every method except reportMessage sends an analytics hit
 * under the page name FHPush that carries only the title or the message id. Every method also
 * writes a readable line to the AliHaInitializer error log under the tag FHPush. Null or empty
 * string arguments are written there as the text null.
 */
package com.alibaba.android.fh.push.report;

import android.text.TextUtils;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public class PushStats {

    /**
     * CloudPushClient also uses this page name for its msg and delayedMsg hits.
     */
    public static final String PAGE_NAME = "FHPush";

    public static final String PARAM_TITLE = "title";
    /**
     * CloudPushClient fills PARAM_MSG, PARAM_SERVER and PARAM_ARRIVAL from MessageMeta.
     */
    public static final String PARAM_MSG = "msgId";
    public static final String PARAM_SERVER = "serverTime";
    public static final String PARAM_ARRIVAL = "arrivalTime";
    /**
     * msg and delayedMsg are sent by CloudPushClient; the notification events are sent by the
     * methods below.
     */
    public static final String EVENT_NAME_MSG = "msg";
    public static final String EVENT_NAME_DELAYED_MSG = "delayedMsg";
    public static final String EVENT_NAME_NOTIFICATION = "notification";
    public static final String EVENT_NAME_REMOVE = "notificationRemove";
    public static final String EVENT_NAME_CLICK = "notificationClick";
    public static final String EVENT_NAME_OPENED = "notificationOpened";
    public static final String EVENT_NAME_IN_APP = "notificationInApp";

    public static void reportNotification(String title, String summary, Map<String, String> extraMap) {
        // Summary and extras reach only the log; the hit carries just a non-empty title.
        AnalyticsHelper.sendCustomHit(EVENT_NAME_NOTIFICATION, PAGE_NAME, buildParams(title, null));
        StringBuffer sb = new StringBuffer();
        sb.append("onNotification ")
                .append("title: ").append(TextUtils.isEmpty(title) ? "null" : title)
                .append("summary: ").append(TextUtils.isEmpty(summary) ? "null" : summary)
                .append("extraMap: ").append(extraMap == null ? "null" : extraMap.toString());
        AliHaInitializer.error("FHPush", sb.toString());
    }

    public static void reportMessage(CPushMessage cPushMessage) {
        // Logged only, with no analytics hit; a null message is written as null.
        StringBuffer sb = new StringBuffer();
        sb
                .append("onMessage ")
                .append("cPushMessage: ").append(cPushMessage == null ? "null" : cPushMessage.toString());
        AliHaInitializer.error("FHPush", sb.toString());
    }

    public static void reportNotificationOpened(String title, String summary, String extraMap) {
        // Here extraMap is already a string, so an empty one is logged as null.
        AnalyticsHelper.sendCustomHit(EVENT_NAME_OPENED, PAGE_NAME, buildParams(title, null));
        StringBuffer sb = new StringBuffer();
        sb.append("onNotificationOpened ")
                .append("title: ").append(TextUtils.isEmpty(title) ? "null" : title)
                .append("summary: ").append(TextUtils.isEmpty(summary) ? "null" : summary)
                .append("extraMap: ").append(TextUtils.isEmpty(extraMap) ? "null" : extraMap);
        AliHaInitializer.error("FHPush", sb.toString());
    }

    public static void reportNotificationInApp(String title,
                                               String summary,
                                               Map<String, String> extraMap,
                                               int openType,
                                               String openActivity,
                                               String openUrl) {
        // Open type, activity and URL reach only the log, not the hit.
        AnalyticsHelper.sendCustomHit(EVENT_NAME_IN_APP, PAGE_NAME, buildParams(title, null));
        StringBuffer sb = new StringBuffer();
        sb.append("onNotificationReceivedInApp ")
                .append("title").append(TextUtils.isEmpty(title) ? "null" : title)
                .append("summary: ").append(TextUtils.isEmpty(summary) ? "null" : summary)
                .append("extraMap: ").append(extraMap == null ? "null" : extraMap.toString())
                .append("openType: ").append(openType)
                .append("openActivity: ").append(TextUtils.isEmpty(openActivity) ? "null" : openActivity)
                .append("openUrl: ").append(TextUtils.isEmpty(openUrl) ? "null" : openUrl);
        AliHaInitializer.error("FHPush", sb.toString());
    }

    /**
     * Adds a key only for a non-empty value, so when both values are empty an empty map is passed
     * to the hit.
     */
    private static Map buildParams(String title, String messageId) {
        Map params = new HashMap(2);
        if (!TextUtils.isEmpty(title)) {
            params.put(PARAM_TITLE, title);
        }
        if (!TextUtils.isEmpty(messageId)) {
            params.put(PARAM_MSG, messageId);
        }
        return params;
    }

    public static void reportNotificationRemoved(String messageId) {
        // The removal hit carries the message id instead of a title.
        AnalyticsHelper.sendCustomHit(EVENT_NAME_REMOVE, PAGE_NAME, buildParams(null, messageId));
        StringBuffer sb = new StringBuffer();
        sb
                .append("onNotificationRemoved ")
                .append("messageId: ").append(TextUtils.isEmpty(messageId) ? "null" : messageId);
        AliHaInitializer.error("FHPush", sb.toString());
    }

    public static void reportNotificationClick(String title, String summary, String extraMap) {
        // A click sends its own event name with the same title-only params.
        AnalyticsHelper.sendCustomHit(EVENT_NAME_CLICK, PAGE_NAME, buildParams(title, null));
        StringBuffer sb = new StringBuffer();
        sb.append("onNotification ")
                .append("title: ").append(TextUtils.isEmpty(title) ? "null" : title)
                .append("summary: ").append(TextUtils.isEmpty(summary) ? "null" : summary)
                .append("extraMap: ").append(TextUtils.isEmpty(extraMap) ? "null" : extraMap);
        AliHaInitializer.error("FHPush", sb.toString());

    }
}
