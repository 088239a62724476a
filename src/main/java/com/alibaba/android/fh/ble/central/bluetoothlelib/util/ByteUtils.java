package com.alibaba.android.fh.ble.central.bluetoothlelib.util;

import java.nio.ByteBuffer;

public class ByteUtils {

    /**
     * Gets a uint16 as an int
     *
     * @param bytes the byte array to get the uint16 from
     * @return int the int representation of the byte array
     */
    public static int toUint16(final byte[] bytes) {
        // Two zero high bytes are prepended so the big-endian int read yields 0 to 65535; bytes[0]
        // is the high byte, e.g. {0x01, 0x02} gives 258. Needs at least two bytes.
        return toInt(new byte[] { 0x00, 0x00, bytes[0], bytes[1] });
    }

    /**
     * Gets a byte as an unsigned int
     * @param b the byte to convert
     * @return int value
     */
    public static int toUnsignedInt( byte b ) {
        // Masking undoes sign extension: byte -1 becomes 255.
        return b & 0xFF;
    }

    public static int toInt(final byte [] b) {
        // Reads the first four bytes in big-endian order; fewer than four throws a
        // BufferUnderflowException.
        return ByteBuffer.wrap(b).getInt();
    }

    /**
     * Reverses in place; for odd lengths the middle element stays put.
     */
    public static void reverse(byte[] array) {
        final int length = array.length;
        for ( int i = 0; i < length / 2; i++ ) {
            byte temp = array[i];
            array[i] = array[length - 1 - i];
            array[length - 1 - i] = temp;
        }
    }

    /**
     * Gets if the current byte array starts with the provided value byte array
     *
     * @param bytes the byte array
     * @param value the value byte array to check for
     * @return true if the byte array starts with the passed in value
     */
    public static boolean startsWith(byte[] bytes, byte[] value) {
        if (bytes.length < value.length) {
            return false;
        }

        boolean match = true;
        for (int i = 0; i < value.length; i++) {
            if (bytes[i] != value[i]) {
                match = false;
                break;
            }
        }
        return match;
    }

    final private static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Formats bytes as two upper-case hex digits each, comma separated and bracketed, e.g. {0x0A,
     * -1} gives "[0A, FF]"; an empty array gives "[]".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        boolean firstTuple = true;
        int v;
        for ( byte b : bytes ) {
            if ( !firstTuple ) {
                sb.append(", ");
            }
            firstTuple = false;
            // Masking before shifting keeps the index in 0 to 15 for negative bytes.
            v = (b & 0xF0) >> 4;
            sb.append(hexArray[v]);

            v = b & 0x0F;
            sb.append(hexArray[v]);

        }

        sb.append(']');
        return sb.toString();
    }

}
