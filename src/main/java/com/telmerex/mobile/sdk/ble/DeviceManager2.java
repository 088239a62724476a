/*
 * Keeps at most one DeviceInfo as the current device, built from a BluetoothDevice or stored as
 * given; a later set replaces it.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothDevice;

/**
 * This class handles the DeviceInfo class
 */
public class DeviceManager2 {
    /**
     * Logger instance
     */
    private static LogHelper LOGGER = LogHelper.getInstance();

    /**
     * Log tag
     */
    private static String TAG = "BluetoothDeviceManager";

    /**
     * DeviceInfo object
     */
    private DeviceInfo device;

    public void setDeviceFromHardware(BluetoothDevice device) {
        this.device = new DeviceInfo(device);
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public DeviceInfo getDevice() {
        // The null check changes nothing, so this returns null when no device is set.
        return (this.device == null) ? null : device;
    }

    public void clearDevice() {
        if (this.device != null) {
            // Also wipes the device and UUID for any other holder of this DeviceInfo.
            this.device.clear();
            this.device = null;
        }
    }
}
