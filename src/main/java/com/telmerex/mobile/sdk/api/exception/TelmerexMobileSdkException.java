package com.telmerex.mobile.sdk.api.exception;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

/**
 * Public checked exception that carries the TelmerexMobileSdkStatus behind a failed call; the message
 * text embeds the status.
 */
public class TelmerexMobileSdkException extends Exception {

    private TelmerexMobileSdkStatus mStatus;

    public TelmerexMobileSdkException(TelmerexMobileSdkStatus status) {
        super("TELMEREX Mobile Sdk Exception: " + status);
        mStatus = status;
    }

    public TelmerexMobileSdkStatus getStatus() {
        return mStatus;
    }
}
