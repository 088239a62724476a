package com.telmerex.mobile.sdk.api.types;

/**
 * push type
 */
public enum TelmerexMobileSdkPushType {

    /**
     * Google Cloud Messaging (GCM) - push service
     */
    GCM(1),

    /**
     * Firebase Cloud Messaging (FCM) - push service
     */
    FCM(2);

    /**
     * Numeric code for the push service; the values start at 1, not 0.
     */
    private int mValue;

    TelmerexMobileSdkPushType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
