/*
 * A BleWrappedException for I/O failures that keeps the underlying cause.
 */
package com.telmerex.mobile.sdk.ble;

public class BleIoException extends BleWrappedException
{
    public BleIoException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
