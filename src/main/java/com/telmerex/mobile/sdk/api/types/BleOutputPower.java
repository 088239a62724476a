package com.telmerex.mobile.sdk.api.types;

/**
 * Bluetooth output power level.
 */
public enum BleOutputPower {
    /**
     * High Bluetooth Output Power.
     */
    HIGH(0),

    /**
     * Reduced Bluetooth Output Power.
     */
    MEDIUM(1),

    /**
     * Lower Bluetooth Output Power.
     */
    LOW(2),

    /**
     * Lowest Bluetooth Output Power.
     */
    ULTRALOW(3);

    /**
     * Numeric code for the level; the order from HIGH 0 to ULTRALOW 3 goes from highest to lowest
     * power.
     */
    private int mValue;

    BleOutputPower(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
