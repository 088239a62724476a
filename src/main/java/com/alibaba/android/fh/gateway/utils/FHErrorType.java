/*
 * Error codes paired with user-facing messages; ResponseUtils.createError copies both into an
 * FHErrorResponse.
 */
package com.alibaba.android.fh.gateway.utils;

public enum FHErrorType {

    NET_ERROR_CODE("FAIL_SYS_NET_ERROR", ""),
    NET_SOCKET_TIMEOUT_CODE("FAIL_SYS_SOCKET_TIMEOUT_ERROR", "请求超时,请重试"),
    /**
     * Used by createDefaultError whenever a body cannot be read or has no code.
     */
    DEFAULT_ERROR_FORMAT_CODE("FAIL_SYS_CONTENT_ERROR", ""),
    FAIL_SYS_GET_PARAM_ERROR("FAIL_SYS_GET_PARAM_ERROR", ""),
    FAIL_LOGIN_FAIL("FAIL_LOGIN_FAIL", ""),
    FAIL_LOGIN_CANCEL("FAIL_LOGIN_CANCEL", "取消登陆，该功能将不可使用"),
    /**
     * Message tells callers to set needWebSocket to true at network library setup before using
     * WebSocket.
     */
    FAIL_NET_WS_SETTING_ERROR("FAIL_NET_WS_SETTING_ERROR", "使用webSocket前确保网络库初始化needWebSocket为true"),
    DEFAULT_ERROR_CODE("UNKNOWN","");

    private String errorCode;
    private String errorMsg;

    FHErrorType(String errorCode,String errorMsg){
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
