package com.telmerex.mobile.sdk.core;

import android.util.Base64;
import android.util.Log;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.StatusReason;
import com.telmerex.mobile.sdk.serialization.DeserializationError;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

/**
 * Builds core error statuses and holds the byte and text conversions the storage layer shares.
 * Numbers are stored big-endian: 4 bytes for an int, 8 for a long.
 */
public final class SdkErrorFactory {

    private SdkErrorFactory() {
    }

    public static SdkStatus create(ErrorCode code) {
        // The description defaults to the enum constant's name.
        return create(code, code.name());
    }

    public static SdkStatus create(ErrorCode code, String description) {
        return new SdkStatus(SdkStatus.Code.CORE_ERROR, new StatusReason(code.getCode(), description));
    }

    /**
     * The cause's message is appended to the description.
     */
    public static SdkStatus create(ErrorCode code, String description, Throwable cause) {
        // The cause is added through its toString(), so the detail carries the exception class as
        // well as its message.
        String detail = (cause == null) ? description : description + ": " + cause;
        return create(code, detail);
    }

    public static SdkStatus createError(ErrorCode code, String description, Throwable cause) {
        return create(code, description, cause);
    }

    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static byte[] intToBytes(int value) {
        // Big-endian: 1 becomes {0, 0, 0, 1}, and bytesToInt reverses it.
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    /**
     * Throws IllegalArgumentException unless exactly 4 bytes are given.
     */
    public static int bytesToInt(byte[] bytes) {
        // Without this check a longer array would silently yield only its first 4 bytes.
        if (bytes.length != 4) {
            throw new IllegalArgumentException("int needs 4 bytes, not " + bytes.length);
        }
        return ByteBuffer.wrap(bytes).getInt();
    }

    /**
     * Throws IllegalArgumentException unless exactly 8 bytes are given.
     */
    public static long bytesToLong(byte[] bytes) {
        if (bytes.length != 8) {
            throw new IllegalArgumentException("long needs 8 bytes, not " + bytes.length);
        }
        return ByteBuffer.wrap(bytes).getLong();
    }

    /**
     * Text form of binary values such as the device id: Base64 without line breaks.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Reads one X.509 certificate given as PEM or as bare Base64 DER.
     */
    public static Certificate toCertificate(String text) throws DeserializationError {
        try {
            // Bare Base64 DER is wrapped in PEM armour so the one factory call reads both forms;
            // any text containing the "-----BEGIN" marker is passed on unchanged.
            String pem = text.contains("-----BEGIN")
                    ? text
                    : "-----BEGIN CERTIFICATE-----\n" + text + "\n-----END CERTIFICATE-----\n";
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            return factory.generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            // Every failure, including a null text, surfaces as INVALID_STORAGE_DATA.
            throw new DeserializationError(create(ErrorCode.INVALID_STORAGE_DATA, "Invalid certificate", e));
        }
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
