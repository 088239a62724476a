/*
 * Shared string constants for the UI layer: a font path, log tags, parameter keys for QR-code
 * login, and the name of the bridge.
 */
package com.alibaba.sdk.android.openaccount.ui;

public class OpenAccountUIConstants {

    /**
     * A relative path to the font file, not an absolute path on the device.
     */
    public static final String TTF_FILE = "ali_sdk_openaccount/iconfont.ttf";
    /**
     * TAG and LOG_TAG hold different values, so they cannot be swapped for each other.
     */
    public static final String TAG = "openAccountWithUI";
    public static final String LOG_TAG = "oa_ui";

    //QrCode Login
    public static final String QR_LOGIN_FROM = "from";
    /**
     * Key names for reading and writing request parameters. Changing any of them breaks every
     * reader that uses the old string.
     */
    public static final String SHORTURL = "shortUrl";
    public static final String LOGIN_ID = "loginId";
    public static final String CALLBACK_URL = "https://www.alipay.com/webviewbridge";
    public static final String OPEN_ACCOUNT_QR_LOGIN_BRIDGE = "openAccountloginBridge";
    public static final String QR_LOGIN_REQUEST_PARAMETERS_KEY = "qrLoginParameters";
    public static final String CONFIG = "config";
    public static final String DOMAIN = "domain";
    public static final String CALLBACK = "callback";
    public static final String TOKEN = "token";
    /**
     * A single-character separator, kept as a String rather than a char.
     */
    public static final String UNDER_LINE = "_";

    //bridge
    public static final String loginBridgeName = "loginBridge";
}
