// Stand-in for the analytics SDK's byte helpers (com.alibaba.analytics.utils, outside and not
// served): the payload's MD5 in hex is the text that gets signed.
package com.alibaba.analytics.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ByteUtil {
    public static String toSignString(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes == null ? new byte[0] : bytes);
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
