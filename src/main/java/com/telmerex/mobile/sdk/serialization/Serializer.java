package com.telmerex.mobile.sdk.serialization;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.core.SdkErrorFactory;

/**
 * Static byte conversions that wrap any underlying failure in a SerializationError with
 * GENERAL_ERROR.
 */
public final class Serializer {

    /********************************************
     * Serializers                             *
     *******************************************/

    /**
     * Serialize {@code long} value to byte[] array.
     * @param value {@code long} long value.
     * @return byte[] array where value is serialized.
     * @throws SerializationError
     */
    static public byte[] toBytesLong(long value) throws SerializationError {
        byte[] bytes = null;
        try {
               // The byte layout is whatever SdkErrorFactory.longToBytes produces; toLong must use
               // the matching bytesToLong.
               bytes = SdkErrorFactory.longToBytes(value);
            } catch(Exception ex) {
                SdkStatus errInfo = SdkErrorFactory.createError(ErrorCode.GENERAL_ERROR, "Serialization error", ex);
                throw new SerializationError(errInfo);
        }
        return bytes;
    }

    /**
     * Serialize {@code int} value to byte[] array.
     * @param value {@code int} int value.
     * @return byte[] array where value is serialized.
     * @throws SerializationError
     */
    static public byte[] toBytesInt(int value) throws SerializationError {
        byte[] bytes = null;
        try {
            bytes =  SdkErrorFactory.intToBytes(value);
        } catch(Exception ex) {
            SdkStatus errInfo = SdkErrorFactory.createError(ErrorCode.GENERAL_ERROR, "Serialization error", ex);
            throw new SerializationError(errInfo);
        }
        return bytes;
    }

    /**
     * Serialize {@code boolean} value to byte[] array. {@code true} is serialized as byte 0x01, 0x00 otherwise.
     * @param bool {@code boolean} boolean value.
     * @return byte[] array where value is serialized.
     * @throws SerializationError
     */
    static public byte[] toBytesBoolean(boolean bool) throws SerializationError {
        // Defaults to a single 0x00 byte, so false always serialises to one byte.
        byte[] bytes = {0x00};
        try {
            if(bool) {
                bytes =  new byte[]{0x01};
            }
        } catch(Exception ex) {
            SdkStatus errInfo = SdkErrorFactory.createError(ErrorCode.GENERAL_ERROR, "Serialization error", ex);
            throw new SerializationError(errInfo);
        }
        return bytes;
    }

    /**
     * Serialize {@code String} value to byte[] array.
     * @param str {@code String} String value.
     * @return byte[] array where value is serialized.
     * @throws SerializationError
     */
    static public byte[] toBytesString(String str) throws SerializationError {
        byte[] bytes = null;
        try {
            // A null string throws NullPointerException here, which is reported as a
            // SerializationError.
            bytes = str.getBytes("UTF-8");
        } catch (Exception ex) {
            SdkStatus errInfo = SdkErrorFactory.createError(ErrorCode.GENERAL_ERROR, "Serialization error", ex);
            throw new SerializationError(errInfo);
        }
        return bytes;
    }



    /********************************************
     * Deserializers                            *
     *******************************************/

    /**
     * Deserialize byte[] array to {@code boolean} value.
     * @param bytes byte[] array containing boolean value.
     * @return deserialized {@code boolean} value. {@code true} if the first byte is 0x01, {@code false} otherwise or if the array is null.
     * @throws SerializationError
     */
    static public boolean toBoolean(byte[] bytes) throws SerializationError {
        boolean value = false;

        // A null array yields false without error.
        if(bytes != null) {
            try {
                // Only exactly 0x01 counts as true, so 0x02 reads as false; an empty array throws
                // and becomes a SerializationError.
                if(bytes[0] == 0x01) {
                    value = true;
                }
            } catch (Exception ex) {
                SdkStatus errInfo = SdkErrorFactory.createError(ErrorCode.GENERAL_ERROR, "Serialization error", ex);
                throw new SerializationError(errInfo);
            }
        }

        return value;
    }

    /**
     * Deserialize byte[] array to {@code String}.
     * @param bytes byte[] array containing {@code String}.
     * @return deserialized {@code String}.
     * @throws SerializationError
     */
    static public String toStringValue(byte[] bytes) throws SerializationError {
        String str = null;
        try {
            // Decoding must use UTF-8 to match toBytesString; a null array becomes a
            // SerializationError.
            str = new String(bytes, "UTF-8");
        } catch(Exception ex) {
            SdkStatus errInfo = SdkErrorFactory.createError(ErrorCode.GENERAL_ERROR, "Serialization error", ex);
            throw new SerializationError(errInfo);
        }
        return str;
    }

    /**
     * Deserialize byte[] array to {@code int}.
     * @param bytes byte[] array containing serialized {@code int}.
     * @return deserialized {@code int} value.
     * @throws SerializationError
     */
    static public int toInt(byte[] bytes) throws SerializationError {
        int value = 0;
        try {
            value = SdkErrorFactory.bytesToInt(bytes);
        } catch (Exception ex) {
            SdkStatus errInfo = SdkErrorFactory.createError(ErrorCode.GENERAL_ERROR, "Serialization error", ex);
            throw new SerializationError(errInfo);
        }
        return value;
    }
    
    /**
     * Deserialize byte[] array to {@code long}.
     * @param bytes byte[] array containing serialized {@code long}.
     * @return deserialized {@code long} value.
     * @throws SerializationError
     */
    static public long toLong(byte[] bytes) throws SerializationError {
        long value = 0;
        try {
            value = SdkErrorFactory.bytesToLong(bytes);
        } catch (Exception ex) {
            SdkStatus errInfo = SdkErrorFactory.createError(ErrorCode.GENERAL_ERROR, "Serialization error", ex);
            throw new SerializationError(errInfo);
        }
        return value;
    }
}
