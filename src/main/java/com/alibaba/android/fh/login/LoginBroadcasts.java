/*
 * Sends the login-flow broadcasts and analytics hits. Each login send method uses the caller's
 * action name when it is non-empty, and otherwise a fixed package-prefixed default. It then hands
 * the name to sendBroadcast, which sends an Intent carrying only that action, with no extras.
 * reportEvent tags every hit with the FHAccount page name.
 */
package com.alibaba.android.fh.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.android.fh.protocol.LoginService;

import java.util.Map;

/**
 * 登录广播发送接口
 */
public class LoginBroadcasts {
    // CHECKSTYLE:OFF
    public static final String NAME_LOGIN_SUCCESS = "loginSuccess";
    public static final String NAME_LOGIN_FAIL = "loginFail";
    public static final String NAME_LOGOUT_SUCCESS = "logoutSuccess";
    public static final String NAME_LOGOUT_FAIL = "logoutFail";
    public static final String NAME_INIT_SUCCESS = "initSuccess";
    public static final String NAME_INIT_FAIL = "initFail";
    // CHECKSTYLE:ON
    public static final String PARAM_ERROR_CODE = "errorCode";
    /**
     * Map keys for failure details, and callers add the message only when it is non-empty.
     */
    public static final String PARAM_ERROR_MSG = "errorMsg";
    public static final String PAGE_NAME = "FHAccount";

    /**
     * 发出登录成功的广播消息
     */
    public static void sendLoginSuccess(Context context, String actionName) {
        if (TextUtils.isEmpty(actionName)) {
            sendBroadcast(context, "com.alibaba.android.fh.loginSuccess");
        } else {
            sendBroadcast(context, actionName);
        }
    }

    /**
     * 发出登录失败的广播消息
     */
    public static void sendLoginFail(Context context, String actionName) {
        if (TextUtils.isEmpty(actionName)) {
            sendBroadcast(context, "com.alibaba.android.fh.loginFail");
        } else {
            sendBroadcast(context, actionName);
        }
    }

    /**
     * 发出登录取消的广播消息
     */
    public static void sendLoginCancel(Context context, String actionName) {
        if (TextUtils.isEmpty(actionName)) {
            sendBroadcast(context, "com.alibaba.android.fh.loginCancel");
        } else {
            sendBroadcast(context, actionName);
        }
    }

    /**
     * 发出退出登录的广播消息
     */
    public static void sendLogout(Context context) {
        // Logout takes no caller-supplied action and always uses LoginService.LOGOUT.
        sendBroadcast(context, LoginService.LOGOUT);
    }

    private static void sendBroadcast(Context context, String actionName) {
        // A null context or an empty action sends nothing; the defaults above keep the three login
        // senders from ever passing an empty name.
        if (context == null || TextUtils.isEmpty(actionName)) {
            return;
        }
        Intent intent = new Intent();
        // The intent names only an action, with no component or package, so it goes to whatever
        // receivers are registered for that action.
        intent.setAction(actionName);
        context.sendBroadcast(intent);
    }

    public static void reportEvent(String eventName, Map<String, String> extras) {
        AnalyticsHelper.sendCustomHit(eventName, PAGE_NAME, extras);
    }
}
