/*
 * Carries an SdkStatus as a thrown storage error; getStatus returns whatever the base class holds.
 */
package com.telmerex.mobile.sdk.storage2;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.core.BaseSdkError;

public class RecordException extends BaseSdkError {
    public RecordException(SdkStatus status) {
        super(status);
    }

    @Override
    public SdkStatus getStatus() {
        return super.getStatus();
    }
}
