/*
 * Checked exception for storage failures, usually wrapping the underlying store error as its
 * cause.
 */
package com.telmerex.mobile.sdk.storage3;

public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }
}
