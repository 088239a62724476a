/*
 * Storage failure that FileManager throws when opening or deleting a file fails, so callers can
 * catch it separately from other StorageExceptions.
 */
package com.telmerex.mobile.sdk.storage3;

public class StorageAccessException extends StorageException {

    public StorageAccessException(Throwable cause) {
        super(cause);
    }
}
