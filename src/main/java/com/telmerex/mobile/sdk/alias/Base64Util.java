package com.telmerex.mobile.sdk.alias;

import android.util.Base64;

/**
 * Base64 (standard alphabet, padded, one line) as file ids use it, and 4-byte big-endian ints.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            throw new AliasException("Nothing to encode");
        }
        // NO_WRAP gives one line with no trailing newline; padding is kept.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * An empty text gives an empty array.
     */
    public static byte[] decode(String text) {
        try {
            // Any decoder failure, such as bad padding, becomes an AliasException carrying the
            // cause.
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (RuntimeException e) {
            throw new AliasException("Invalid Base64 data", e);
        }
    }

    public static byte[] intToBytes(int value) {
        // Big-endian: 0x01020304 gives {1, 2, 3, 4}, and -1 gives four 0xFF bytes.
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static int bytesToInt(byte[] data) {
        if (data == null || data.length != 4) {
            throw new AliasException("An int needs 4 bytes");
        }
        // & 0xFF stops each byte's sign extension; e.g. {0xFF, 0, 0, 1} gives 0xFF000001 =
        // -16777215.
        return ((data[0] & 0xFF) << 24) | ((data[1] & 0xFF) << 16) | ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
    }
}
