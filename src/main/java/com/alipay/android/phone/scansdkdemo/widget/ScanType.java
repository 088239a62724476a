/*
 * Maps a scan-mode string to its constant, and each constant to its scan-type string.
 */
package com.alipay.android.phone.scansdkdemo.widget;

import android.text.TextUtils;

/**
 * 扫码类型
 */
public enum ScanType {
    SCAN_MA("MA");

    private String value;

    ScanType(String scanType) {
        value = scanType;
    }

    public static ScanType getType(String scanMode) {
        ScanType[] types = ScanType.values();
        for (ScanType type : types) {
            if (TextUtils.equals(type.value, scanMode)) {
                return type;
            }
        }
        // Unknown or null modes fall back to SCAN_MA instead of returning null.
        return ScanType.SCAN_MA;
    }

    public String toBqcScanType() {
        switch (this) {
            // Every constant yields MA.
            default:
                return "MA";
        }
    }
}
