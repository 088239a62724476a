package com.telmerex.mobile.sdk.common;

/**
 * Internal state of an RF interface as the core reports it; OTHER covers connection and error
 * states that are not passed on.
 */
public enum InterfaceState {
    /**
     * The core passes these on to the listeners unchanged through handleInterfaceState.
     */
    ACTIVATED,
    DEACTIVATED,
    NOT_HW_ENABLED,
    HW_ENABLED,
    NOT_SUPPORTED,
    OTHER,
    UNKNOWN
}
