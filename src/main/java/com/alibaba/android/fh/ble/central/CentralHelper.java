package com.alibaba.android.fh.ble.central;

import com.alibaba.android.fh.ble.central.bluetoothlelib.device.BleDevice;

import java.util.List;

/**
 * Central (scanning) mode's callbacks.
 */
public class CentralHelper {

    /**
     * Gets the iBeacons of a scan, strongest signal first.
     */
    public interface ScanCallback2 {
        /**
         * FHCenterService calls this once per finished scan on the main thread, even when the list
         * is empty.
         */
        void onDevicesScanned(List<BleDevice> devices);
    }
}
