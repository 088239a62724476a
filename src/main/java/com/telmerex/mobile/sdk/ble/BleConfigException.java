/*
 * A BleException for configuration problems that carries only a message.
 */
package com.telmerex.mobile.sdk.ble;

public class BleConfigException extends BleException
{
    public BleConfigException(String message)
    {
        super(message);
    }


}
