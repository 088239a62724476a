package com.telmerex.mobile.sdk.api.types;

/**
 * Form of an LC message exchanged with a reader.
 */
public enum LcMessageMode {
    /**
     * Plain message.
     */
    PLAIN,

    /**
     * Message encrypted and MACed with the file keys.
     */
    ENCRYPTED_MACED_FILE_KEYS
}
