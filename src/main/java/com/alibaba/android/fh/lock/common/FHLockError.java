/*
 * Lock error codes, each a fixed code and message pair, with two factory methods that map
 * manufacturer and network SDK failures onto shared constants. Those factories write into the enum
 * constants themselves, so every holder of EXTERNAL_ERROR or NETWORK_SDK_ERROR sees the most
 * recently wrapped values.
 */
package com.alibaba.android.fh.lock.common;

import java.util.Locale;

public enum FHLockError {
    UNKNOWN_ERROR("10", "Unknown error."),
    PARAM_ERROR("1000", "Params error."),
    MULTIPLE_FAILURES_ERROR("1001", "Failed too many times."),
    EMPTY_RESULT_ERROR("1002", "Empty result error."),
    NETWORK_SDK_ERROR("1003", "[Default]Network sdk error."),
    BLE_NOT_ENABLE("1004", "BLE is not enable."),
    TIMEOUT_ERROR("1005", "time out"),
    NOT_INIT_SUCCESS("1006", "not init success"),
    EXTERNAL_ERROR("2000", "[Default]External error."),
    ;

    private String errorCode;
    private String errorMsg;

    FHLockError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Overwrites both fields of EXTERNAL_ERROR; with manufacturer SAFLOK, (7, "busy") gives code
     * "7" and message "SAFLOK error:errorCode:7  errorMessage:busy".
     */
    public static FHLockError wrapperMFGRError(int errorCode, String errorMessage) {
        EXTERNAL_ERROR.errorCode = String.valueOf(errorCode).toString();
        EXTERNAL_ERROR.errorMsg = String.format(Locale.getDefault(), "%s error:errorCode:%d  errorMessage:%s", LockConfig.manufacturer, errorCode, errorMessage);

        return EXTERNAL_ERROR;
    }

    /**
     * Only the message changes here; the code stays "1003" whatever errorCode is passed.
     */
    public static FHLockError wrapperNetworkError(String errorCode, String errorMessage) {
        NETWORK_SDK_ERROR.errorMsg = String.format(Locale.getDefault(), "network SDK error:errorCode:%s  errorMessage:%s", errorCode, errorMessage);

        return NETWORK_SDK_ERROR;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "errorCode:%s errorMessage:%s", errorCode, errorMsg);
    }
}
