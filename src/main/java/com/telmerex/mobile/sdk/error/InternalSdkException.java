/*
 * Passes an SdkStatus, and optionally the Throwable that caused it, to StatusException's
 * constructors; it is a separate type from the public TelmerexMobileSdkException.
 */
package com.telmerex.mobile.sdk.error;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.StatusException;

public class InternalSdkException extends StatusException {

    public InternalSdkException(SdkStatus sdkStatus) {
        super(sdkStatus);
    }

    public InternalSdkException(SdkStatus sdkStatus, Throwable throwable) {
        super(sdkStatus, throwable);
    }
}
