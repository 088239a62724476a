package com.taobao.android.alivfsdb;

/**
 * A failure to open or close the database, with the library's error code.
 */
public class AliDBException extends Exception {
    /**
     * Set once and read as the field; there is no getter.
     */
    public final int code;

    public AliDBException(int code, String message) {
        super(message);
        this.code = code;
    }
}
