package com.alibaba.sdk.android.openaccount.ui.model;

/**
 * 短信验证码业务类型
 */
public class SmsActionType {
    
    /**
     * 通过web注册账号
     */
    public final static String WEB_ACCOUNT_REGISTER = "web_account_register";
    
    /**
     * 通过SDK注册账号
     */
    public final static String SDK_ACCOUNT_REGISTER = "sdk_account_register";
    
    /**
     * 通过web变更手机号
     */
    public final static String WEB_MOBILE_UPDATE = "web_mobile_update";
    
    /**
     * 通过SDK变更手机号
     */
    public final static String SDK_MOBILE_UPDATE = "sdk_mobile_update";
    
    /**
     * 通过SDK更新密码
     */
    public final static String SDK_PASSWORD_UPDATE = "sdk_password_update";
    
    /**
     * 通过SDK短信登陆
     */
    public final static String SDK_NO_PASSWORD_LOGIN = "sdk_no_password_login";
    
    /**
     * 重置密码短信
     */
    public static final String RESET_PASSWORD = "reset_password";
    

    /**
     * yunos设置初始密码
     */
    public final static String YUNOS_SET_INIT_PWD = "yunos_set_init_pwd";
    
    /**
     * 上行短信
     */
    public final static String YUNOS_SMS_UPLINK = "yunos_sms_uplink";

}
