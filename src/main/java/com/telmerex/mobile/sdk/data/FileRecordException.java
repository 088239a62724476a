package com.telmerex.mobile.sdk.data;

/**
 * Thrown when a legacy wallet application cannot be converted into a file record.
 */
public class FileRecordException extends Exception {

    public FileRecordException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause of the conversion error.
     */
    public FileRecordException(String message, Throwable cause) {
        super(message, cause);
    }
}
