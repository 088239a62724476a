package com.telmerex.mobile.sdk.core;

/**
 * Internal error codes. The values equal the public SdkError codes where one exists, so
 * SdkError.fromInt maps them back; INVALID_STORAGE_DATA has none and maps to GENERAL_ERROR.
 */
public enum ErrorCode {
    GENERAL_ERROR(1),
    WRONG_PARAMETER(2),
    INVALID_STORAGE_DATA(3),
    NOT_STARTED(5),
    FILE_INVALID(10),
    SDK_NOT_REGISTERED(40);

    /**
     * Changing a value changes the public error that SdkError.fromInt gives the app.
     */
    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
