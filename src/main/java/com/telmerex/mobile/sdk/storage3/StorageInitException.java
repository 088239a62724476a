/*
 * Checked exception for a failed store initialization. It extends Exception directly, so a catch
 * for StorageException does not catch it.
 */
package com.telmerex.mobile.sdk.storage3;

public class StorageInitException extends Exception {

    public StorageInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
