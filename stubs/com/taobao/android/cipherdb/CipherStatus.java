// Stand-in for the cipher database engine's status (com.taobao.android.cipherdb, outside and not
// served): an SQLite result code and its message.
package com.taobao.android.cipherdb;

public class CipherStatus {
    public int code;
    public String message;

    public CipherStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
