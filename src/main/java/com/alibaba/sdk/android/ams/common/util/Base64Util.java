/*
 * Base64 encoder and decoder over the standard alphabet. encode turns each group of 3 bytes into 4
 * characters with encodeChunk and pads a short last group with '='. decode turns each group of 4
 * characters back into 3 bytes with decodeChar and trims the output by the padding count.
 */
package com.alibaba.sdk.android.ams.common.util;

public class Base64Util {

    /**
     * Maps A-Z to 0-25, a-z to 26-51 and 0-9 to 52-61; '=' maps to 0 so padding adds no bits, and
     * any other character gives -1.
     */
    private static int decodeChar(char c) {
        if (c >= 65 && c <= 90)
            return c - 65;
        else if (c >= 97 && c <= 122)
            return (c - 97) + 26;
        else if (c >= 48 && c <= 57)
            return (c - 48) + 26 + 26;
        else if (61 == c)
            return 0;
        else if ('+' == c)
            return 62;
        else if ('/' == c)
            return 63;
        else
            return -1;
    }

    private static char[] encodeChunk(byte src[], int start) {
        int end;
        // end is the index within the chunk of its last byte, capped at 2: with 4 bytes left it is
        // 2, with 1 byte left it is 0.
        if ((end = ((end = src.length - start - 1) < 2) ? end : 2) < 0)
            end = 0;
        int iData = 0;
        for (int i = 0; i <= end; i++) {
            int offset = (2 - i) * 8;
            int buff = src[i + start];
            // Java bytes are signed, so negatives are lifted into 0-255 before being packed
            // big-endian into a 24-bit value.
            buff = ((buff < 0) ? (buff + 256) : buff) << offset;
            iData += buff;
        }

        char retBuf[] = new char[4];
        for (int i = 0; i < retBuf.length; i++) {
            int offset = (3 - i) * 6;
            int cData = iData >>> offset & 63;

            if (cData >= 0 && cData <= 25)
                cData += 65;
            else if (cData >= 26 && cData <= 51)
                cData = (cData - 26) + 97;
            else if (cData >= 52 && cData <= 61)
                cData = (cData - 52) + 48;
            else if (cData == 62)
                cData = '+';
            else if (cData == 63)
                cData = '/';
            else
                cData = '?';
            retBuf[i] = (char) cData;
        }

        // One real byte (end 0) gets two pad characters and two bytes (end 1) get one; e.g. the
        // single byte 0x4D packs to 0x4D0000, giving 19 and 16, which encode as "TQ==".
        if (end <= 0)
            retBuf[2] = '=';

        if (end < 2)
            retBuf[3] = '=';

        return retBuf;
    }

    public static byte[] decode(String str) {
        int pos = str.length() - 1;
        int numEqual;
        // Counts trailing '=' characters; an empty string throws StringIndexOutOfBoundsException
        // here because pos starts at -1.
        for (numEqual = 0; str.charAt(pos) == '='; numEqual++)
            pos--;

        // Three bytes per four characters, minus one per pad: "TQ==" gives 4*6/8-2 = 1 byte.
        byte dst[] = new byte[(str.length() * 6) / 8 - numEqual];
        int offset = 0;
        // Input length must be a multiple of 4, since each pass reads four characters.
        for (int i = 0; i < str.length(); i += 4) {
            int iData = (decodeChar(str.charAt(i)) << 18)
                    + (decodeChar(str.charAt(i + 1)) << 12)
                    + (decodeChar(str.charAt(i + 2)) << 6)
                    + decodeChar(str.charAt(i + 3));
            for (int j = 0; j < 3; j++)
                if (offset + j < dst.length)
                    dst[offset + j] = (byte) (iData >> (2 - j) * 8 & 255);

            offset += 3;
        }

        return dst;
    }

    public static String encode(byte src[]) {
        StringBuffer szRet = new StringBuffer();
        for (int i = 0; i < src.length; i += 3)
            szRet.append(encodeChunk(src, i));
        return szRet.toString();
    }
}
