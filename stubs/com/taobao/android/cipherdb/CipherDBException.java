// Stand-in for the cipher database engine's error (com.taobao.android.cipherdb, outside and not
// served); unchecked, as its callers catch it around calls that declare nothing.
package com.taobao.android.cipherdb;

public class CipherDBException extends RuntimeException {
    private final int errorCode;

    public CipherDBException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
