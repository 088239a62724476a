package com.telmerex.mobile.sdk.api.types;

/**
 * Chooses which id is used to reach Neon files: the reader project id (0) or the mobile app id
 * (1).
 */
public enum TelmerexMobileSdkFileAddressingMode {
    /**
     * Access TELMEREX Neon files using the reader project id.
     */
    LC_PROJECT_ID(0),

    /**
     * Access TELMEREX Neon files using the TELMEREX Mobile App id.
     */
    LC_MOBILE_APP_ID(1);

    private int mValue;

    TelmerexMobileSdkFileAddressingMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
