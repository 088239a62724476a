/*
 * A checked exception for BLE message problems that carries only a message.
 */
package com.telmerex.mobile.sdk.ble;

public class BleMessageException extends Exception
{
    public BleMessageException(String message)
    {
        super(message);
    }
}
