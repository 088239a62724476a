package com.telmerex.mobile.sdk.common;

/**
 * Internal form of an LC message or key exchange: plain, or encrypted and MACed with the file keys.
 */
public enum DataFormat {
    PLAIN,
    ENCRYPTED_MACED_FILE_KEYS,
    /**
     * sendLcMessage sends this value, like any value but ENCRYPTED_MACED_FILE_KEYS, as plain.
     */
    UNKNOWN
}
