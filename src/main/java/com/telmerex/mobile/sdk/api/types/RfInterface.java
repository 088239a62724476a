package com.telmerex.mobile.sdk.api.types;

/**
 * RF interface through which a reader reaches the SDK.
 */
public enum RfInterface {
    /**
     * Bluetooth Low Energy.
     */
    BLE,

    /**
     * NFC host card emulation.
     */
    NFC_HCE
}
