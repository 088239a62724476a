/*
 * Integer codes identifying custom message types: four cancel codes numbered consecutively from
 * 10100 to 10103, one refresh-token-expired code and two QR confirmation codes; all seven values
 * differ, so none collide.
 */
package com.alibaba.sdk.android.openaccount.ui.messaage;

/**
 * 自定义消息类型常量
 * @hide
 */
public class UIMessageConstants {


    public static final int OPEN_ACCOUNT_REGISTER_CANCEL = 10100;
    public static final int OPEN_ACCOUNT_RESET_PASSWORD_CANCEL = 10101;
    public static final int OPEN_ACCOUNT_NO_PASSWORD_LOGIN_CANCEL = 10102;
    public static final int OPEN_ACCOUNT_CHANGE_MOBILE_CANCEL = 10103;


    public static final int OPEN_ACCOUNT_REFRESH_TOKEN_EXPIRED = 26107;


    /**
     * 对码登录，用户没有登录
     */
    public static final int QR_CONFIRM_USER_NOT_LOGIN = 561;
    /**
     * 与扫码企业站点域名不匹配
     */
    public static final int QR_CONFIRM_DOMAIN_MISMATCH = 562;


}
