/*
 * Key mode passed to FileStore.writeKeyedRecord and to the Transport key and encrypted-data calls.
 */
package com.telmerex.mobile.sdk.types;

public enum FileKeyMode {

    PLAIN(0),
    ENCRYPTED_MACED_FILE_KEYS(1);

    private int code;


    FileKeyMode(int code) {
        this.code = code;
    }
}
