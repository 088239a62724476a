package com.telmerex.mobile.sdk.ble;

/**
 * Base exception class for all bluetooth calls
 */
public class BleException extends Exception {

    /**
     * All other BLE exceptions wrap into this type, so callers can catch one exception class.
     */
    public BleException(String message) {
        super(message);
    }

    public BleException(String message, Throwable cause) {
        super(message, cause);
    }

    public BleException(Throwable cause) {
        super(cause);
    }
}
