package com.alibaba.android.fh.ble.central.bluetoothlelib.device.adrecord;

/**
 * One length-type-value block of a Bluetooth LE advertisement.
 */
public class AdRecord {

    /** Manufacturer-specific data. */
    public static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private final byte[] data;

    /**
     * Only data is kept; length and type are not stored. BleDevice looks records up by type.
     */
    public AdRecord(int length, int type, byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
