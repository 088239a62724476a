package com.alibaba.android.fh.ble.central.bluetoothlelib.device.beacon.ibeacon;

import com.alibaba.android.fh.ble.central.bluetoothlelib.device.BleDevice;
import com.alibaba.android.fh.ble.central.bluetoothlelib.device.adrecord.AdRecord;
import com.alibaba.android.fh.ble.central.bluetoothlelib.util.ByteUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

/**
 * An iBeacon read from a device's manufacturer-specific data: Apple's company id (0x004C, low byte
 * first), 0x02 0x15, the 16-byte proximity UUID, major, minor and the measured power at one metre.
 */
public class IBeacon {

    private static final byte[] PREFIX = {0x4C, 0x00, 0x02, 0x15};
    /**
     * 4 prefix bytes + 16 UUID + 2 major + 2 minor + 1 measured power = 25.
     */
    private static final int LENGTH = 25;

    private final BleDevice device;
    private final byte[] data;

    /**
     * Does not check the data; use only for a device that passed isIBeacon, since the getters read
     * up to byte 24.
     */
    public IBeacon(BleDevice device) {
        this.device = device;
        this.data = manufacturerData(device);
    }

    /**
     * Whether the device advertises an iBeacon.
     */
    public static boolean isIBeacon(BleDevice device) {
        byte[] data = manufacturerData(device);
        return data != null && data.length >= LENGTH && ByteUtils.startsWith(data, PREFIX);
    }

    private static byte[] manufacturerData(BleDevice device) {
        AdRecord record = device.getAdRecord(AdRecord.TYPE_MANUFACTURER_SPECIFIC_DATA);
        return record == null ? null : record.getData();
    }

    public String getUuid() {
        // Bytes 4 to 19, read big-endian as ByteBuffer does by default.
        ByteBuffer uuid = ByteBuffer.wrap(data, 4, 16);
        return new UUID(uuid.getLong(), uuid.getLong()).toString();
    }

    public int getMajor() {
        return ByteUtils.toUint16(Arrays.copyOfRange(data, 20, 22));
    }

    public int getMinor() {
        return ByteUtils.toUint16(Arrays.copyOfRange(data, 22, 24));
    }

    public int getRssi() {
        return device.getRssi();
    }

    /**
     * Distance in metres from the signal's loss against the measured power at one metre (free
     * space, path loss exponent 2).
     */
    public double getDistance() {
        // data[24] is a signed byte in dBm. With -59 there and an RSSI of -79: 10^((−59+79)/20) =
        // 10 m; an RSSI of -59 gives 1 m.
        return Math.pow(10, (data[24] - device.getRssi()) / 20.0);
    }
}
