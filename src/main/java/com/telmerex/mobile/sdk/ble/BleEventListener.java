package com.telmerex.mobile.sdk.ble;

import java.util.UUID;

/**
 * Interface BleEventListener that implement all bluetooth specific characteristic (read/ write) as well as changing the configurations of the bluetooth services.
 */
public interface BleEventListener {

    void onStateChanged(BleTypes.BleState state);

    void onServiceEnabled(GattService bluetoothService);

    /**
     * The returned boolean is passed unchanged back to the gatt server; without a listener the
     * controller returns false.
     */
    boolean onReadRequest(GattService bluetoothService, BleCharacteristicBuffer bluetoothCharacteristic, UUID service, int property);

    /**
     * Called only after the mode is switched, with the adapter On and the mode supported.
     */
    void onModeChanged(BleLibConstants.BleLibMode mode);

    void onServiceRemoved(GattService bluetoothService);

    void onReadComplete(GattService bluetoothService, BleCharacteristicBuffer bluetoothCharacteristic, UUID service, int property);

    void onWriteRequest(GattService bluetoothService, BleCharacteristicBuffer bluetoothCharacteristic, UUID service, int property);

}
