/*
 * Declares the login contract: a status check, opening the login page, logout and the current
 * FHUserInfo. It also defines string constants for the login outcomes and an originCode parameter
 * key.
 */
package com.alibaba.android.fh.protocol;

import com.alibaba.android.fh.protocol.login.FHUserInfo;

public interface LoginService {
    String LOGIN_SUCCESS = "com.alibaba.android.fh.loginSuccess";
    String LOGIN_CANCEL = "com.alibaba.android.fh.loginCancel";
    String LOGIN_FAIL = "com.alibaba.android.fh.loginFail";
    String LOGOUT = "com.alibaba.android.fh.logout";

    String PARAM_ORIGIN_CODE = "originCode";

    boolean isLoggedIn();

    void openLoginPage();

    void logout();

    FHUserInfo getUserInfo();
}
