/*
 * Checked exception for FileId failures. Its three constructors pass a message, a cause, or both
 * straight to Exception.
 */
package com.telmerex.mobile.sdk.error2;

public final class FileIdException extends Exception {
    public FileIdException(final String msg) {
        super(msg);
    }

    public FileIdException(final String msg, final Throwable cause) {
        super(msg, cause);
    }

    public FileIdException(final Throwable cause) {
        super(cause);
    }

}
