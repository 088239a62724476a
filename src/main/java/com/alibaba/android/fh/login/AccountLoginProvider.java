/*
 * Implements the app's login service on top of an OpenAccount session that OpenAccountHelper
 * reaches. Login state and logout are handed straight to that helper. The login page is opened by
 * navigating, from whatever activity is current, to a URI kept in a string resource. User info is
 * put together from three static getters, each of which reads the session anew and gives null when
 * the session or its parts are missing.
 */
package com.alibaba.android.fh.login;

import android.app.Activity;

import com.alibaba.android.fh.commons.utils.ActivityHelper;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.android.fh.protocol.LoginService;
import com.alibaba.android.fh.protocol.login.FHUserInfo;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.model.User;
import com.alibaba.sdk.android.openaccount.session.SessionManagerService;
import com.taobao.android.nav.Nav;

/**
 * 基于OpenAccount实现的登录功能
 */
public class AccountLoginProvider implements LoginService {
    @Override
    public boolean isLoggedIn() {
        return OpenAccountHelper.isLoggedIn();
    }

    /**
     * 跳转到登录页
     */
    @Override
    public void openLoginPage() {
        // With no current activity, the method does nothing and reports no error.
        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity != null) {
            Nav nav1 = Nav.from(activity);
            nav1.toUri(activity.getString(ResourceIds.StringRes.fh_oa_login_page));
        }
    }

    @Override
    public void logout() {
        OpenAccountHelper.logout(null);
    }

    @Override
    public FHUserInfo getUserInfo() {
        // The returned object is never null: when there is no session, its fields are simply null.
        FHUserInfo userInfo = new FHUserInfo();
        userInfo.setOpenId(getOpenId());
        userInfo.setUserId(getUserId());
        userInfo.setSessionId(getSessionId());
        return userInfo;
    }

    public static String getSessionId() {
        SessionManagerService sessionService = OpenAccountHelper.getSessionManager();
        // Gives null when the session manager is unavailable.
        return sessionService == null ? null : sessionService.getSessionId();
    }

    public static String getOpenId() {
        String openId = null;
        OpenAccountSession session = OpenAccountHelper.getSession();
        // The open ID stays null if either the session or its user is absent.
        if (session != null) {
            User user = session.getUser();
            if (user != null) {
                openId = user.openId;
            }
        }
        return openId;
    }

    public static String getUserId() {
        OpenAccountSession openAccountSession = OpenAccountHelper.getSession();
        // Gives null when there is no session.
        return openAccountSession == null ? null : openAccountSession.getUserId();
    }
}
