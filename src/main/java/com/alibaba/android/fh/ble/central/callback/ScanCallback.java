package com.alibaba.android.fh.ble.central.callback;

import com.alibaba.android.fh.ble.central.CentralHelper;
import com.alibaba.android.fh.ble.central.bluetoothlelib.device.BleDevice;

import java.util.List;

/**
 * A scan's result under its other name: the devices a scan hands on arrive in onScanResult.
 */
public interface ScanCallback extends CentralHelper.ScanCallback2 {

    /**
     * Not the Bluetooth ScanCallback that FHCenterService uses, despite the shared name.
     */
    void onScanResult(List<BleDevice> devices);

    @Override
    default void onDevicesScanned(List<BleDevice> devices) {
        onScanResult(devices);
    }
}
