/*
 * A checked exception for BLE errors that carries only a message.
 */
package com.telmerex.mobile.sdk.ble;

public class BleErrorException extends Exception
{
    public BleErrorException(String message)
    {
        super(message);
    }
}
