/*
 * A BleWrappedException for scan failures that keeps the underlying cause.
 */
package com.telmerex.mobile.sdk.ble;

public class BleScanException extends BleWrappedException
{
    public BleScanException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
