package com.telmerex.mobile.sdk.core;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.StatusException;

/**
 * Checked failure of an SDK core operation, carrying its status and a message.
 */
public class SdkException2 extends StatusException {

    /**
     * Status and message pass unchanged to StatusException.
     */
    public SdkException2(SdkStatus status, String message) {
        super(status, message);
    }
}
