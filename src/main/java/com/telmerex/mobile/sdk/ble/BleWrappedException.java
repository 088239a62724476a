/*
 * Base checked exception for BLE failures, built from a message, an underlying cause, or both.
 */
package com.telmerex.mobile.sdk.ble;

public class BleWrappedException extends Exception
{
    public BleWrappedException(String message)
    {
        super(message);
    }

    public BleWrappedException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public BleWrappedException(Throwable cause)
    {
        super(cause);
    }
}
