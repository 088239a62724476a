/*
 * Error reply carrying two code and message pairs. One pair is the SDK's own code and message,
 * taken from an FHErrorType. The other is the origin pair, such as the originCode a login
 * broadcast supplies. Setters return this so they can be chained, and getCode and getMsg read the
 * SDK pair.
 */
package com.alibaba.android.fh.gateway;

/**
 * 错误响应
 *
 */

public class FHErrorResponse extends FHBaseResponse {

    private String errorCode;      //错误码
    private String errorMsg;       //错误消息
    private String originMsg;       //原始错误消息
    private String originCode;       //原始错误码

    public FHErrorResponse(String path) {
        super(path);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public FHErrorResponse setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public FHErrorResponse setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    @Override
    public String toString() {
        // Prints both pairs and the path, with the text null for any field never set.
        return "FHErrorResponse{" +
            "errorCode='" + errorCode + '\'' +
            ", errorMsg='" + errorMsg + '\'' +
            ", originMsg='" + originMsg + '\'' +
            ", originCode='" + originCode + '\'' +
            ", path='" + getPath() + '\'' +
            '}';
    }

    public String getOriginMsg() {
        return originMsg;
    }

    public FHErrorResponse setOriginMsg(String originMsg) {
        this.originMsg = originMsg;
        return this;
    }

    public FHErrorResponse setOriginCode(String originCode) {
        this.originCode = originCode;
        return this;
    }

    public String getOriginCode() {
        return originCode;
    }

    /**
     * Alias of getErrorMsg, so it returns the SDK message, not the origin one.
     */
    public String getMsg() {
        return getErrorMsg();
    }

    public String getCode() {
        return getErrorCode();
    }

    /**
     * The HTTP status of a failed reply, kept as the origin code.
     */
    public String getStatusCode() {
        return getOriginCode();
    }
}
