/*
 * A BleException subtype that carries only a message string.
 */
package com.telmerex.mobile.sdk.ble;

public class BleConfigException2 extends BleException {

    public BleConfigException2(String message) {
        super(message);
    }

}
