/*
 * Collects scanned BLE devices keyed by address and hands out sorted snapshot lists. A repeat
 * sighting of an address is merged into the object stored first. getDevices sorts by signal
 * strength, strongest first.
 */
package com.alibaba.android.fh.ble.central.btlescan.sort;

import com.alibaba.android.fh.ble.central.bluetoothlelib.device.BleDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceStore {

    private static final RssiComparator rssiComparator = new RssiComparator();

    /**
     * Holds one entry per address; the first BleDevice seen for an address stays stored, and later
     * ones only feed it timestamped RSSI readings.
     */
    private final Map<String, BleDevice> devices;

    public DeviceStore() {
        devices = new HashMap<>();
    }

    public void addDevice(BleDevice device) {
        if (devices.containsKey(device.getAddress())) {
            devices.get(device.getAddress()).updateRssiReading(device.getTimestamp(), device.getRssi());
        } else {
            devices.put(device.getAddress(), device);
        }
    }

    public void clear() {
        this.devices.clear();
    }

    public List<BleDevice> getDevices() {
        return getSortedDevices(rssiComparator);
    }

    /**
     * Copies the values into a new list before sorting, so callers can change the result without
     * touching the store.
     */
    public List<BleDevice> getSortedDevices(Comparator<BleDevice> comparator) {
        List<BleDevice> sortedDevices = new ArrayList<>(devices.values());
        Collections.sort(sortedDevices, comparator);
        return sortedDevices;
    }

    private static class RssiComparator implements Comparator<BleDevice> {

        public int compare(final BleDevice lhs, final BleDevice rhs) {
            return compareRssi(lhs, rhs);
        }

        /**
         * Sorts in descending order, since a larger (less negative) value returns -1: RSSI -50,
         * -70, -60 sort to -50, -60, -70, and equal values return 0.
         */
        public int compareRssi(final BleDevice lhs, final BleDevice rhs) {
            final int lhsRssi = lhs.getRssi();
            final int rhsRssi = rhs.getRssi();
            // compare rhs to lhs to return the devices in descending order by RSSI
            return lhsRssi > rhsRssi ? -1 : (lhsRssi < rhsRssi) ? 1 : 0;
        }

    }

}
