package com.telmerex.mobile.sdk.common;

/**
 * Internal RF interface of the SDK core.
 */
public enum InternalRfInterface {
    BLE,
    HCE,
    /**
     * toSource treats this value, like any value but HCE, as BLE.
     */
    UNKNOWN
}
