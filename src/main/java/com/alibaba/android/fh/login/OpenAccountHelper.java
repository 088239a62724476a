/*
 * Wraps the OpenAccount SDK for the app. initSdk sets the SDK's shared ConfigManager (environment
 * from DeviceProtocol, app key index, Alipay auth, API gateway) and then starts asynchronous init,
 * reporting success or failure as analytics events. getSession returns a session only when the
 * service exists and reports a login, and isLoggedIn and getSessionInfo build on it. logout asks
 * the service to log out, then reports the outcome to H5 pages, the optional WindVane callback,
 * broadcasts and analytics.
 */
package com.alibaba.android.fh.login;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.env.DeviceProtocol;
import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.sdk.android.openaccount.ConfigManager;
import com.alibaba.sdk.android.openaccount.Environment;
import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.alibaba.sdk.android.openaccount.callback.InitResultCallback;
import com.alibaba.sdk.android.openaccount.callback.LogoutCallback;
import com.alibaba.sdk.android.openaccount.device.DeviceManager;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.model.RefreshToken;
import com.alibaba.sdk.android.openaccount.session.SessionManagerService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OpenAccountHelper {

    public static String TAG = "FHLogin";

    public static void init(Context context) {
        // Index 0 ends up in all four app key slots.
        initSdk(context, 0);
    }

    public static void initSdk(Context context, int index) {
        // 配置
        ConfigManager.getInstance().setSecGuardImagePostfix("");
        ConfigManager.getInstance().setUseSingleImage(true);

        // Any environment that is not online gets PRE.
        if (DeviceProtocol.isOnlineEnv()) {
            ConfigManager.getInstance().setEnvironment(Environment.ONLINE);
        } else {
            ConfigManager.getInstance().setEnvironment(Environment.PRE);
        }

        // The same index goes to all four arguments; through init that is 0, 0, 0, 0.
        ConfigManager.getInstance().setAppKeyIndex(index, index, index, index);

        // 授权
        ConfigManager.getInstance().setAlipayAuthConfig(
            "YOUR_ALIPAY_APP_ID", "YOUR_ALIPAY_PID", "RSA2");
        ConfigManager.getInstance().setAPIGateway(true);

        OpenAccountSDK.turnOnDebug();

        // 初始化
        OpenAccountSDK.asyncInit(
            context.getApplicationContext(),
            new InitResultCallback() {
                @Override
                public void onSuccess() {
                    LoginBroadcasts.reportEvent(LoginBroadcasts.NAME_INIT_SUCCESS, null);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    Map<String, String> errorMap = new HashMap<String, String>(2);
                    // The message is included only when it is non-empty, while the code is always
                    // sent.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        errorMap.put(LoginBroadcasts.PARAM_ERROR_MSG, errorMsg);
                    }
                    errorMap.put(LoginBroadcasts.PARAM_ERROR_CODE, String.valueOf(errorCode));
                    LoginBroadcasts.reportEvent(LoginBroadcasts.NAME_INIT_FAIL, errorMap);
                }
            });
    }

    /**
     * 获取会话信息，返回格式化的String
     */
    public static String getSessionInfo() {
        // Returns multi-line text, and when the manager or a logged-in session is missing it is
        // just the single no-session line.
        SessionManagerService sessionManagerService = getSessionManager();
        OpenAccountSession session = getSession();
        StringBuilder sb = new StringBuilder();
        if (sessionManagerService != null && session != null) {
            // Times are formatted in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sb.append("登录会话信息").append("\n");
            RefreshToken refreshToken = sessionManagerService.getRefreshToken();
            if (refreshToken != null) {
                // The refresh token's creation time is taken from the session login time, and
                // expireIn is printed as seconds.
                sb.append("刷新 Token = ").append(refreshToken.token).append("\n")
                    .append("刷新 Token 创建时间 = ")
                    .append(sdf.format(new Date(session.getLoginTime())))
                    .append("\n")
                    .append("刷新 Token 失效间隔 = ")
                    .append(refreshToken.expireIn)
                    .append("秒 ")
                    .append("\n");

                // Only masked markers go to logcat; the values themselves appear only in the
                // returned text.
                Log.e(TAG, "refreshToken=***");
            }
            Log.e(TAG, "sid=***");
            sb.append("会话 Id = ")
                .append(sessionManagerService.getSessionId())
                .append("\n")
                .append("会话失效间隔 = ")
                .append(sessionManagerService.getSessionExpiredIn())
                .append("秒 ")
                .append("\n")
                .append("登录时间 = ")
                .append(sdf.format(new Date(session.getLoginTime())))
                .append("\n")
                .append("登录场景 = ")
                .append(session.getScenario())
                .append("\n")
                .append("授权 Token = ")
                .append(session.getAuthorizationCode())
                .append("\n")
                .append("用户基本信息")
                .append("\n")
                .append("用户 Id = ")
                .append(session.getUserId())
                .append("\n")
                .append("用户头像 = ")
                .append(session.getUser().avatarUrl)
                .append("\n")
                .append("是否设置密码 = ")
                .append(session.getUser().hasPassword)
                .append("\n")
                .append("手机区号 = ")
                .append(session.getUser().mobileLocationCode)
                .append("\n")
                .append("手机号 = ")
                .append(session.getUser().mobile)
                .append("\n")
                .append("用户昵称 = ")
                .append(session.getUser().nick)
                .append("\n")
                .append("用户 OpenId = ")
                .append(session.getUser().openId)
                .append("\n");
            // otherInfo may be null, and then both extra lines are left out; when it exists, an
            // absent key prints as "null".
            Map<String, Object> otherInfoMap = session.getUser().otherInfo;
            if (otherInfoMap != null) {
                sb.append("用户其它信息 = ")
                    .append(otherInfoMap.get("openaccount_other_info"))
                    .append("\n");
                sb.append("第三方授权信息 = ")
                    .append(otherInfoMap.get("oauth_other_info"))
                    .append("\n");
            }
            // The device id line is added whether or not otherInfo exists.
            sb.append("设备 Id = ").append(DeviceManager.INSTANCE.getSdkDeviceId()).append("\n");
        } else {
            sb.append("没有会话信息");
        }
        return sb.toString();
    }

    /**
     * A session that exists but is not logged in is treated as none, so callers get either an
     * active session or null.
     */
    public static OpenAccountSession getSession() {
        OpenAccountSession session;
        OpenAccountService service = OpenAccountSDK.getService(OpenAccountService.class);
        if (service == null) {
            session = null;
        } else {
            session = service.getSession();
            session = session != null && session.isLogin() ? session : null;
        }
        return session;
    }

    public static SessionManagerService getSessionManager() {
        return OpenAccountSDK.getService(SessionManagerService.class);
    }

    /**
     * 是否已登录成功
     */
    public static boolean isLoggedIn() {
        // FHLoginActivity uses this to decide whether back should send the cancel broadcast.
        return getSession() != null;
    }

    /**
     * 退出登录
     */
    public static void logout(final WVCallBackContext callback) {
        OpenAccountService service = OpenAccountSDK.getService(OpenAccountService.class);
        // Without the service, the callback gets an error at once, and no JS event, broadcast or
        // analytics hit is sent; callback may be null and is checked at each use.
        if (service == null) {
            if (callback != null) {
                callback.error();
            }
            return;
        }
        service.logout(AppContext.getContext(),
            new LogoutCallback() {
                @Override
                public void onSuccess() {
                    // Clears analytics and crash-report identity before telling anyone, as the
                    // login failure path does.
                    AnalyticsHelper.clearUserAccount();
                    AliHaInitializer.setUserNick("");

                    // On success the order is JS event, WindVane callback, logout broadcast, then
                    // analytics.
                    WVStandardEventCenter.postNotificationToJS("_fh_on_logout", null);
                    if (callback != null) {
                        callback.success();
                    }
                    // 发出退出登录的广播
                    LoginBroadcasts.sendLogout(AppContext.getContext());

                    LoginBroadcasts.reportEvent("logoutSuccess", null);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // A failed logout sends no broadcast, and the page event and analytics hit
                    // come before the callback's error.
                    WVStandardEventCenter.postNotificationToJS("_fh_on_logout_fail", null);

                    Map<String, String> errorMap = new HashMap<String, String>(2);
                    if (!TextUtils.isEmpty(errorMsg)) {
                        errorMap.put(LoginBroadcasts.PARAM_ERROR_MSG, errorMsg);
                    }
                    errorMap.put(LoginBroadcasts.PARAM_ERROR_CODE, String.valueOf(errorCode));
                    LoginBroadcasts.reportEvent("logoutFail", errorMap);

                    if (callback != null) {
                        callback.error();
                    }
                }
            });
    }
}
