/*
 * Small static helpers for emulator detection and byte formatting.
 */
package com.telmerex.mobile.sdk.ble;

import android.os.Build;

public final class DeviceUtils
{

    public static final boolean isEmulator()
    {
        // Matches generic or unknown fingerprints and emulator model names first; the brand and
        // device check and the product check run only when all of those fail.
        boolean result = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86");
        if (!result)
        {
            result |= Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
            if (!result)
                result |= "google_sdk".equals(Build.PRODUCT);
        }
        return result;
    }

    public static  String bytesToHex(byte[] bytes)
    {
        StringBuilder result = new StringBuilder();
        if(bytes == null)
            return "";
        else
        {
            for (byte b : bytes)
            {
                // Each byte gives two uppercase hex digits, negative ones included: {0x0A, (byte)
                // 0xFF} becomes 0AFF.
                result.append(String.format("%02X", b));
            }
            return result.toString();
        }
    }

    public static byte[] longToBytes(long x)
    {
        // Keeps only the low 32 bits, big-endian: 0x102030405L gives 02 03 04 05.
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((x >> 24) & 0xFF);
        bytes[1] = (byte) ((x >> 16) & 0xFF);
        bytes[2] = (byte) ((x >> 8) & 0xFF);
        bytes[3] = (byte) (x & 0xFF);

        return bytes;
    }
}
