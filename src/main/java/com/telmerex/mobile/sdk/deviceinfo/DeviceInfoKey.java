/*
 * Enumerates device information keys, each holding a fixed string that both getValue and toString
 * return; for example, RSSI yields rssi.
 */
package com.telmerex.mobile.sdk.deviceinfo;

public enum DeviceInfoKey {

    RSSI("rssi"),
    POWER_LEVEL("powerlevel"),
    BLE_ROLE("bleRole"),
    DEVICE_ID("deviceId"),
    SDK_VERSION("sdkVersion");

    private String value;

    DeviceInfoKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
