package com.alibaba.android.fh.ble.central.bluetoothlelib.device;

import android.util.SparseArray;

import com.alibaba.android.fh.ble.central.bluetoothlelib.device.adrecord.AdRecord;
import com.alibaba.android.fh.ble.central.bluetoothlelib.util.AdRecordParser;

/**
 * A Bluetooth LE device seen in a scan: its address, its advertisement's records and the last
 * signal strength read from it.
 */
public class BleDevice {

    private final String address;
    private final SparseArray<AdRecord> adRecords;
    private long timestamp;
    private int rssi;

    public BleDevice(String address, int rssi, byte[] scanRecord, long timestamp) {
        this.address = address;
        // A null scan record is parsed as an empty one.
        this.adRecords = AdRecordParser.parseRecords(scanRecord == null ? new byte[0] : scanRecord);
        this.rssi = rssi;
        this.timestamp = timestamp;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The advertisement's record of the given type, or null.
     */
    public AdRecord getAdRecord(int type) {
        // Null when the advertisement has no record of that type.
        return adRecords.get(type);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Address and records stay as first seen; only the reading and its time change.
     * FHCenterService passes milliseconds.
     */
    public void updateRssiReading(long timestamp, int rssi) {
        this.timestamp = timestamp;
        this.rssi = rssi;
    }
}
