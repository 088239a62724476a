package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Build;

/**
 * Class to wrap classes which are only compatible with API >= 21 (Lollipop).
 * <p/>
 * Wrapper checks the API version and tries to use the implementation if API is suitable or it uses the old implementation for versions < 21
 */
public final class AdapterWrapper {

    /**
     * Indicates whether emulator is detected
     */
    private static final boolean SIMULATED = DeviceUtils.isEmulator();

    /**
     * Bluetooth Adapter object if real device is detected
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Simulated Bluetooth Adapter if emulator is detected
     */
    private SimulatedAdapter simulatedAdapter;

    /**
     * Manager to access Bluetooth Adapter
     */
    private BluetoothManager bluetoothManager;

    /**
     * Constructor for the BLE adapter wrapper
     *
     * @param bluetoothManager manageer to access the Bluetooth Adapter from
     */
    public AdapterWrapper(BluetoothManager bluetoothManager) {
        // SIMULATED is fixed once per process, so the choice between the real and the simulated
        // adapter cannot change at run time.
        this.bluetoothManager = bluetoothManager;

        if (SIMULATED) {
            // init Simulated Bluetooth Adapter
            this.simulatedAdapter = new SimulatedAdapter();
        } else {
            // init real adapter
            this.bluetoothAdapter = this.bluetoothManager.getAdapter();
        }
    }

    public BluetoothLeScanner getLeScanner() {
        if (SIMULATED) return simulatedAdapter.getScanner();

        // Before API 21 there is no LE scanner object; callers must handle null and use
        // startLeScan instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // return deprecated object(s)
            return null;
        } else {
            // return new object(s)
            return this.bluetoothAdapter.getBluetoothLeScanner();
        }
    }

    public BluetoothLeAdvertiser getLeAdvertiser() {
        if (SIMULATED) return simulatedAdapter.getAdvertiser();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // no advertiser available before API 21
            return null;
        } else {
            // return new object(s)
            return this.bluetoothAdapter.getBluetoothLeAdvertiser();
        }
    }


    public boolean isMultipleAdvertisementSupported() {
        if (SIMULATED) return simulatedAdapter.isAdvertisingEnabled();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // return deprecated result
            return false;
        } else {
            // return new result
            return this.bluetoothAdapter.isMultipleAdvertisementSupported();
        }
    }

    public BleTypes.BleAdapterState getAdapterState() {
        BleTypes.BleAdapterState finalState = BleTypes.BleAdapterState.BleAdapterStateUnknown;
        int state;

        // get state
        if (SIMULATED) {
            state = simulatedAdapter.getState();
        } else {
            // With a real device this dereferences the adapter from BluetoothManager, which is
            // null on hardware without Bluetooth.
            state = this.bluetoothAdapter.getState();
        }

        // check state
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                finalState = BleTypes.BleAdapterState.BleAdapterStateOff;
                break;
            case BluetoothAdapter.STATE_ON:
                finalState = BleTypes.BleAdapterState.BleAdapterStateOn;
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                finalState = BleTypes.BleAdapterState.BleAdapterStateTurningOff;
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                finalState = BleTypes.BleAdapterState.BleAdapterStateTurningOn;
                break;
        }

        return finalState;
    }

    public boolean startLeScan(BluetoothAdapter.LeScanCallback callback) {
        // The simulated scan gets a null callback, so startScanFiltered always returns false and
        // simulated scans always report failure.
        if (SIMULATED) return simulatedAdapter.startScan(null);

        return this.bluetoothAdapter.startLeScan(callback);
    }

    public void stopLeScan(BluetoothAdapter.LeScanCallback callback) {
        if (SIMULATED) {
            simulatedAdapter.stopScan(null);
        } else {
            this.bluetoothAdapter.stopLeScan(callback);
        }
    }
}
