/*
 * Static helpers for emulator detection, upper-case hex formatting, packing a long into 4 bytes,
 * and verbose logging under one fixed tag.
 */
package com.telmerex.mobile.sdk.hce;

import android.os.Build;
import android.util.Log;

/**
 * A class containing utility functions used by the library
 */
public final class HceUtils {

    /**
     * Checks whether the app runs on an emulator.
     */
    public final static boolean isEmulator() {
        // Heuristic match on build properties, where any single check that passes reports an
        // emulator. The brand and device checks must both start with generic.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * A negative byte prints as its unsigned value, so (byte)0xA0 gives A0, always two characters.
     */
    public final static String toHexByte(byte data) {
        return String.format("%02X", data);
    }

    public final static String toHex(byte[] byteArray) {
        // A null array yields an empty string rather than throwing, and an empty array also gives
        // an empty string.
        if (byteArray == null)
            return "";

        StringBuilder sb = new StringBuilder();
        for (byte b : byteArray)
            sb.append(String.format("%02X", b));

        return sb.toString();
    }

    // only the lower 4 bytes are used, big-endian
    public final static byte[] longToBytes(long longVal) {
        // Example: 0x1234567890 gives 34 56 78 90, and the 0x12 above bit 31 is dropped.
        byte[] result = new byte[4];
        result[0] = (byte) ((longVal >> 24) & 0xFF);
        result[1] = (byte) ((longVal >> 16) & 0xFF);
        result[2] = (byte) ((longVal >> 8) & 0xFF);
        result[3] = (byte) (longVal & 0xFF);

        return result;
    }


    public static void logMessage(String methodName, String message) {
        Log.v("TELMEREX-HCE-Lib", methodName + ":" + message);
    }

    public static void logException(String methodName, Throwable e) {
        // A null throwable logs only the method name and the exception marker.
        if (e != null)
            Log.v("TELMEREX-HCE-Lib", methodName + ":Exception: " + e.getLocalizedMessage() );
        else
            Log.v("TELMEREX-HCE-Lib", methodName + ":Exception");
    }

}
