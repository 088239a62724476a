package com.telmerex.mobile.sdk.core;

import com.telmerex.mobile.sdk.error2.SdkStatus;

/**
 * Unchecked base of the storage, serialization and cipher errors; each carries the SdkStatus built
 * where it failed. getErrorInfo and getStatus return the same status.
 */
public class BaseSdkError extends RuntimeException {

    private final SdkStatus status;

    public BaseSdkError(SdkStatus status) {
        // The status also serves as the exception message. A null status gives the message "null"
        // and null from both getters.
        super(String.valueOf(status));
        this.status = status;
    }

    public SdkStatus getStatus() {
        return status;
    }

    public SdkStatus getErrorInfo() {
        return status;
    }
}
