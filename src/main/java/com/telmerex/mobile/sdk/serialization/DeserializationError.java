/*
 * Deserialization failure carrying an SdkStatus; getErrorInfo returns the status held by
 * BaseSdkError unchanged.
 */
package com.telmerex.mobile.sdk.serialization;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.core.BaseSdkError;

public class DeserializationError extends BaseSdkError {

    public DeserializationError(SdkStatus errorInfo) {
        super(errorInfo);
    }

    @Override
    public SdkStatus getErrorInfo() {
        return super.getErrorInfo();
    }
}
