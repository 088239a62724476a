/*
 * A BleException for state problems that carries only a message.
 */
package com.telmerex.mobile.sdk.ble;

public class BleStateException extends BleException
{
    public BleStateException(String message)
    {
        super(message);
    }
}
