package com.telmerex.mobile.sdk.data;

/**
 * BLE output power kept in the central settings next to the role and the RSSI threshold. Stored by
 * its code, which is its name, and read back with valueOf.
 */
public enum CachedType {
    HIGH,
    MEDIUM,
    LOW,
    ULTRALOW;

    /**
     * The code is read back with valueOf, so renaming a constant breaks stored settings.
     */
    public String getCode() {
        return name();
    }
}
