package com.telmerex.mobile.sdk.api.types;

public enum BleRole {
    /**
     * Set BLE role to central.
     */
    BLE_ROLE_CENTRAL(0),
    /**
     * Set BLE role to peripheral.
     */
    BLE_ROLE_PERIPHERAL(1);

    /**
     * Numeric code for the role: central is 0, peripheral is 1.
     */
    private int mValue;

    BleRole(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
