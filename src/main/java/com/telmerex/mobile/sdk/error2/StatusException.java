/*
 * Abstract base for exceptions that carry an SdkStatus, read back through getStatus. The status
 * may be null, since no constructor checks it.
 */
package com.telmerex.mobile.sdk.error2;

public abstract class StatusException extends Exception {

    private SdkStatus status;

    public StatusException(final SdkStatus status) {
        super();

        this.status = status;
    }

    public StatusException(final SdkStatus status, final String message) {
        super(message);
        this.status = status;
    }

    public StatusException(final SdkStatus status, final Throwable cause) {
        // Given only a cause, Throwable takes the cause's toString as this exception's message.
        super(cause);
        this.status = status;
    }

    public SdkStatus getStatus() {
        return status;
    }
}
