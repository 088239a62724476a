package com.telmerex.mobile.sdk.hce;

/**
 * {@link HceLibException} is used for errors in HceLib related operations.
 */
public class HceLibException extends Exception {
    /**
     * {@link HceLibException} constructor.
     * @param message string defining the exception cause
     */
    public HceLibException(String message) {
        // Keeps the given text as the exception message.
        super(message);
    }

    /**
     * {@link HceLibException} constructor.
     * @param cause the underlying cause
     */
    public HceLibException(Throwable cause) {
        // Keeps the original exception as the cause.
        super(cause);
    }
}
