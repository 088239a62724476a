package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.AdvertiseSettings;

/**
 * Listener Interface to get all updates about the current scan or advertise process
 */
public interface ScanListener {

    /**
     * The third argument is the raw scan record bytes.
     */
    void onDeviceFound(BluetoothDevice device, int rssi, byte[] serviceList);

    void onAdvertiseStarted(AdvertiseSettings settingsInEffect);

    void onAdvertiseFailed(int errorCode);

    void onScanResult(int resultCode);

}
