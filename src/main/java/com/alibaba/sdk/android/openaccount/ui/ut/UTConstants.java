/*
 * Defines string constants that name UI events, one per account screen; every value is the prefix
 * api_openaccountui_ followed by a camel-case action.
 */
package com.alibaba.sdk.android.openaccount.ui.ut;

/**
 * Final with only static constants, so callers read the values by class name.
 */
public final class UTConstants {

    /**
     * 登录页面
     */
    public final static String E_SHOWLOGIN = "api_openaccountui_showLogin";
    /**
     * Constant names here use underscores between words, while their values keep the same
     * camel-case form as E_SHOWLOGIN.
     */
    public final static String E_SHOW_SPECIAL_LOGIN = "api_openaccountui_showSpecialLogin";
    public final static String E_SHOW_REGISTER = "api_openaccountui_showRegister";
    public final static String E_SHOW_EMAIL_REGISTER = "api_openaccountui_showEmailRegister";
    public final static String E_SHOW_RESET_PASSWORD = "api_openaccountui_showResetPassword";
    public final static String E_SHOW_RESET_OA_TAO_PASSWPRD = "api_openaccountui_showOATaoResetPassword";
    public final static String E_SHOW_CHANGE_MOBILE = "api_openaccountui_showChangeMobile";
    public final static String E_SHOW_NO_PASSWORD_LOGIN = "api_openaccountui_showNoPasswordLogin";
}
