/*
 * Shared keys, codes and messages for the gateway: JSON field names read by ResponseUtils, server
 * result codes matched against error responses, and log tags.
 */
package com.alibaba.android.fh.gateway.utils;

public class Constants {

    public static final int RESPONSE_SUCCESS_CODE = 200;

    /**
     * Tag passed to Log.d by LogUtils.
     */
    public static String SDK_NAME = "fh-network";

    /**
     * Tag passed to AliHaInitializer.error by LogUtils.
     */
    public static String LOG_TAG = "FHNetwork";

    /**
     * Response key whose non-empty value replaces the caller's path.
     */
    public static String KEY_PATH = "path";

    public static String KEY_EMPTY_RESULT = "";

    public static String KEY_CODE = "code";

    public static String KEY_MSG = "msg";

    public static String KEY_DATA = "data";

    public static String KEY_ENV = "env";

    public static String KEY_NETWORK_ENV="network_env";

    public static String ENV_EMPTY = "";

    public static String ENV_ONLINE = "onLine";

    public static String KEY_IS_HTTP = "isHttp";

    public static String PROTOCOL_HTTP = "http";

    public static String KEY_DNS_ACCOUNT_ID = "dnsAccountId";

    public static String KEY_ONLINE_HOST = "onLineHost";

    public static String EMPTY_VALUE = "";

    /**
     * Only this code makes ResponseUtils build a success response.
     */
    public static String CODE_SUCCESS = "SUCCESS";

    /**
     * Matched by ResponseUtils.isUserMustLogin.
     */
    public static String CODE_USER_MUST_LOGIN = "FAIL_SYS_USER_MUST_LOGIN";

    /**
     * Matched by ResponseUtils.isSessionInvalid.
     */
    public static String CODE_SESSION_INVALID = "FAIL_SYS_SESSION_INVALID";

    public static String CODE_LOGIN_FAIL = "FAIL_LOGIN_FAIL";

    public static String CODE_LOGIN_CANCEL = "FAIL_LOGIN_CANCEL";

    public static String MSG_RESPONSE_TIMEOUT = "Get Response Timeout";

    public static String MSG_WEBSOCKET_LOST = "WebSocket conection lost , connecting";

    /**
     * String.format pattern; the single argument is the token.
     */
    public static String AUTH_HEADER_FORMAT = "Bearer %s";

}
