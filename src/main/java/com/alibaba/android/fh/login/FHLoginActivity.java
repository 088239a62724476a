/*
 * Activity with no layout of its own that starts the OpenAccount OAuth login as soon as it is
 * created. It reports the outcome three ways: a JS event to H5 pages, an app broadcast, and an
 * analytics event. Callers may pass custom broadcast action names as intent extras keyed by the
 * constants below, and empty ones fall back to the LoginBroadcasts defaults. Both OAuth callbacks
 * finish the activity, and pressing back before a session exists sends the cancel broadcast.
 */
package com.alibaba.android.fh.login;

import android.app.Activity;
import android.os.Bundle;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.openaccount.OauthService;
import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;

import java.util.HashMap;
import java.util.Map;

public class FHLoginActivity extends Activity {
    public static final String LOGIN_ACTION_SUCCESS = "LoginSuccess";
    public static final String LOGIN_ACTION_FAIL = "LoginFail";
    public static final String LOGIN_ACTION_CANCEL = "LoginCancel";
    public static final String LOGOUT_ACTION = "Logout";

    private String successAction;
    private String failAction;
    private String cancelAction;
    private String logoutAction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before startLogin so the callbacks can use them, and a missing extra leaves null,
        // which LoginBroadcasts replaces with its default action.
        successAction = getIntent().getStringExtra(LOGIN_ACTION_SUCCESS);
        failAction = getIntent().getStringExtra(LOGIN_ACTION_FAIL);
        cancelAction = getIntent().getStringExtra(LOGIN_ACTION_CANCEL);
        logoutAction = getIntent().getStringExtra(LOGOUT_ACTION);

        startLogin();
    }

    private void startLogin() {
        doOauth();
    }

    /**
     * 跳转到授权登录页
     */
    private void doOauth() {
        OauthService oauthService = OpenAccountSDK.getService(OauthService.class);
        try {
            // If oauth throws, the exception is only printed, and no broadcast, event or finish
            // call follows.
            oauthService.oauth(this, 5, new LoginCallback() {
                 @Override public void onSuccess(OpenAccountSession session) {
                     // 统计埋点：登录
                     AnalyticsHelper.updateUserAccount2(null, AccountLoginProvider.getUserId());
                     AliHaInitializer.setUserNick(AccountLoginProvider.getUserId());
                     // 通知H5页面登录成功
                     notifyLoginToJs();
                     // 发出登录成功的广播
                     LoginBroadcasts.sendLoginSuccess(FHLoginActivity.this, successAction);
                     // Success is written through the error channel, tagged with the FHAccount
                     // page name.
                     AliHaInitializer.error(LoginBroadcasts.PAGE_NAME, "授权登录成功");
                     // 统计 用户登录成功
                     LoginBroadcasts.reportEvent("loginSuccess", null);
                     // 结束当前页
                     finish();
                 }

                @Override public void onFailure(int code, String message) {
                    // Clears the user identity first, so later analytics and crash reports are not
                    // tied to a previous account.
                    AnalyticsHelper.clearUserAccount();
                    AliHaInitializer.setUserNick("");

                    // 通知H5页面登录失败
                    WVStandardEventCenter.postNotificationToJS("_fh_on_logIn_fail", null);
                    // 发出登录失败的广播
                    LoginBroadcasts.sendLoginFail(FHLoginActivity.this, failAction);
                    AliHaInitializer.error(LoginBroadcasts.PAGE_NAME,
                            "授权登录失败code = " + code + ", message = " + message);
                    // 统计 登录失败
                    Map<String, String> errorMap = new HashMap<>(2);
                    // The message is added only when it is non-empty, while the code is always
                    // added, so the map holds one or two entries.
                    if (!TextUtils.isEmpty(message)) {
                        errorMap.put(LoginBroadcasts.PARAM_ERROR_MSG, message);
                    }
                    errorMap.put(LoginBroadcasts.PARAM_ERROR_CODE, String.valueOf(code));
                    LoginBroadcasts.reportEvent(LoginBroadcasts.NAME_LOGIN_FAIL, errorMap);
                    // 结束当前页
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the _fh_on_logIn payload, leaving out userId and sessionId when they are empty; with
     * neither present, pages receive {}.
     */
    private void notifyLoginToJs() {
        JSONObject data = new JSONObject();
        String userId = AccountLoginProvider.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            data.put("userId", userId);
        }
        String sid = AccountLoginProvider.getSessionId();
        if (!TextUtils.isEmpty(sid)) {
            data.put("sessionId", sid);
        }
        WVStandardEventCenter.postNotificationToJS("_fh_on_logIn", data.toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The super call still runs, so back also closes the activity, and the cancel
            // broadcast is skipped once a session exists.
            if (!OpenAccountHelper.isLoggedIn()) { // 没有登录结果时，才发出广播
                LoginBroadcasts.sendLoginCancel(this, cancelAction);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
