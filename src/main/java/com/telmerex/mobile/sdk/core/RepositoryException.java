package com.telmerex.mobile.sdk.core;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.StatusException;

/**
 * Thrown by the repository when data it is asked for cannot be provided.
 */
public class RepositoryException extends StatusException {

    /**
     * Carries the status it is given, unchanged.
     */
    public RepositoryException(SdkStatus status) {
        super(status);
    }
}
