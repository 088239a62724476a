/*
 * Concrete StatusException offering status-only and status-with-cause constructors, with no
 * message-only constructor.
 */
package com.telmerex.mobile.sdk.error2;

public final class SdkStatusException extends StatusException {
    public SdkStatusException(final SdkStatus status) {
        super(status);
    }

    public SdkStatusException(final SdkStatus status, final Throwable cause) {
        super(status, cause);
    }

}
