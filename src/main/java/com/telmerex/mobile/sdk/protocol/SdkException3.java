/*
 * Checked exception the facade throws. It holds an ErrorCode and its own copy of the detail
 * message. The one-argument constructor stores an empty string, so getDetailMessage returns an
 * empty string in that case.
 */
package com.telmerex.mobile.sdk.protocol;

import com.telmerex.mobile.sdk.types.ErrorCode;

public class SdkException3 extends Exception {
    private String message;
    private ErrorCode errorCode;

    public SdkException3(ErrorCode errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
        message = detailMessage;
    }

    public SdkException3(ErrorCode errorCode) {
        super("");
        this.errorCode = errorCode;
        message = "";
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getDetailMessage() {
        return message;
    }
}
