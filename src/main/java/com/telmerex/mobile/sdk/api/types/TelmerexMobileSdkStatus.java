package com.telmerex.mobile.sdk.api.types;

/**
 * Result of an SDK operation; getReason gives the detail and getError names the operation that
 * failed.
 */
public interface TelmerexMobileSdkStatus {

    /**
     * Check if the status is success
     * @return true if success
     */
    boolean isSuccess();

    /**
     * Get the status reason
     *
     * @return the status reason
     */
    TelmerexMobileSdkErrorReason getReason();

    /**
     * Get the sdk error
     * @return the sdk error
     */
    TelmerexMobileSdkError getError();
}
