/*
 * A BleWrappedException for GATT failures that keeps the underlying cause.
 */
package com.telmerex.mobile.sdk.ble;

public class BleGattException extends BleWrappedException
{
    public BleGattException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
