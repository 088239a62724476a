package com.telmerex.mobile.sdk.api.types;

/**
 * State of an RF interface as sdkRfInterfaceChangeEvent reports it.
 */
public enum RfInterfaceState {
    ACTIVATED,
    DEACTIVATED,
    NOT_HARDWARE_ENABLED,
    HARDWARE_ENABLED,
    NOT_SUPPORTED,
    UNKNOWN
}
