package com.telmerex.mobile.sdk.protocol;

import com.telmerex.mobile.sdk.types.ErrorCode;

/**
 * A failed file command: its error code, and either a message or the data the error is about (a
 * file id or a precondition), which the error response carries.
 */
public class SdkException2 extends SdkException3 {

    private final byte[] data;

    public SdkException2(ErrorCode errorCode, String detailMessage) {
        super(errorCode, detailMessage);
        // A message and data never come together. This form carries no data.
        this.data = null;
    }

    public SdkException2(ErrorCode errorCode, byte[] data) {
        super(errorCode);
        // Copied on the way in and out, so callers cannot change the bytes the response will
        // carry.
        this.data = (data == null) ? null : data.clone();
    }

    public ErrorCode getCode() {
        return getErrorCode();
    }

    public byte[] getData() {
        return (data == null) ? null : data.clone();
    }
}
