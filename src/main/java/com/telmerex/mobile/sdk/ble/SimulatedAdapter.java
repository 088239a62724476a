package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;

import java.util.UUID;

public final class SimulatedAdapter {
    /**
     * Interface ScanCallback - Callback to trigger a ScanResults
     */
    public interface ScanCallback2 {

    }

    /**
     * Logging instance
     */
    private static final LogHelper LOGGER = LogHelper.getInstance();

    /**
     * Scan or Advertise Settings for simulation (to store the values that will be simulated)
     **/
    private boolean advertising;
    private boolean enabled;
    private boolean scanning;
    private int state;
    /**
     * maxState, rssi, count, errors, enabled and scanning are set here but never read in this
     * class.
     */
    private int maxState;
    private int rssi;
    private String deviceName;
    private String deviceAddress;
    private int count;
    private int errors;

    /**
     * Init of Object (set defaults for the simulated environment)
     */
    SimulatedAdapter() {
        this.enabled = false;
        // The simulated adapter starts and stays in STATE_OFF; no method changes it, so the
        // simulation is always off.
        this.state = BluetoothAdapter.STATE_OFF;
        this.maxState = 20;
        this.rssi = 0;
        this.scanning = false;
        this.advertising = true;
        this.count = 0;
        this.errors = 0;

        // get current device
        this.deviceName = "SIMULATED_DEVICE";
        this.deviceAddress = "DE:AD:BE:EF:00:00";
    }

    /**
     * Get BleAdvertiser for simulation; no advertiser is simulated
     * @return Bluetooth Advertiser null
     */
    public BluetoothLeAdvertiser getAdvertiser() {
        BluetoothLeAdvertiser result = null;
        // Both getters always return null; the state checks have empty bodies.
        if (getState() == BluetoothAdapter.STATE_ON && isAdvertisingEnabled()) {
        }
        return result;
    }

    /**
     * Get BleScanner for simulation; no scanner is simulated
     * @return Bluetooth Scanner null
     */
    public BluetoothLeScanner getScanner() {
        BluetoothLeScanner result = null;
        if (getState() == BluetoothAdapter.STATE_ON) {
        }
        return result;
    }

    /**
     * Get current STATE of the Bluetooth Simulation
     * @return state of BT simulation
     */
    public int getState() {
        return this.state;
    }

    /**
     * Check if advertising is enabled in the simulated env
     * @return true if advertising enabled, false otherwise
     */
    public boolean isAdvertisingEnabled() {
        // Advertising is reported only while the simulated state is ON, so with the fixed OFF
        // state this is always false.
        return (getState() == BluetoothAdapter.STATE_ON ? this.advertising : false);
    }

    /**
     * Start a Bluetooth Scan in the simulated environment
     * @param callback ScanCallback indicating that scanning process was successful or not
     * @return true if scanning process was successful, false otherwise
     */
    @Deprecated
    public boolean startScan(ScanCallback2 callback) {
        return startScanFiltered(null, callback);
    }

    /**
     * Start a Bluetooth Scan in the simulated environment with a provided UUID list.
     * @param uuids list of Service UUIDs to filter
     * @param callback ScanCallback indicating that scanning process was successful or not
     * @return true if scanning process was successful, false otherwise.
     */
    @Deprecated
    public boolean startScanFiltered(UUID[] uuids, ScanCallback2 callback) {
        // Success depends only on a non-null callback; the UUID filter is ignored.
        return (callback != null);
    }

    /**
     * Stop scanning process
     * @param callback Callback thrown if scanning stops
     */
    @Deprecated
    public void stopScan(ScanCallback2 callback) {

    }
}
