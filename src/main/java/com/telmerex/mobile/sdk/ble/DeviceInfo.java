package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Device Info Class, that includes all the information about a connected bluetooth device
 */
public final class DeviceInfo {
    /**
     * Logger instance
     */
    private static LogHelper LOGGER = LogHelper.getInstance();

    /** Logging **/
    private static String TAG = "BluetoothDevice";

    /**
     * Android BluetoothDevice Class to get access to the basic functionalities of a bluetooth device
     */
    private BluetoothDevice device = null;

    /**
     * UUID tha should be a 128bit long sequence to identify a device
     */
    private UUID uuid;

    /**
     * Default Constructor of a DeviceInfo object
     * @param device bluetooth device to wrap
     */
    public DeviceInfo(BluetoothDevice device) {
        this.device = device;
        computeUuid();
    }

    /**
     * Constructor of a DeviceInfo object without a bluetooth device
     */
    public DeviceInfo() {
        this(null);
    }

    /**
     * Check current attributes of this object
     * @return true if a bluetooth device is set
     */
    public boolean hasDevice() {
        return (this.device != null);
    }


    /**
     * Cleaning function to reset some inner attributes of this object
     */
    public void clear() {
        this.device = null;
        this.uuid = null;
    }

    /**
     * Getter methods for this object
     * @return the bluetooth device
     */
    public final BluetoothDevice getDevice() {
        return this.device;
    }

    public final UUID getUuid() {
        return this.uuid;
    }

    @Override
    public String toString() {
        String retVal = "";
        String info = "Bluetooth Device with UUID " + this.uuid;
        retVal += info;
        return retVal;
    }

    /**
     * Service function to create a valid uuid with the device address
     */
    private void computeUuid() {
        if (this.device != null) {
            try {
                // The UUID is derived from the address string, so the same address always yields
                // the same UUID; if that fails, a random UUID is used instead.
                this.uuid = UUID.nameUUIDFromBytes(device.getAddress().getBytes(Charset.defaultCharset()));
            } catch (Exception ex) {
                this.uuid = UUID.randomUUID();
            }
        } else {
            // Without a device the UUID is random, so two empty DeviceInfo objects never share a
            // UUID.
            this.uuid = UUID.randomUUID();
        }
    }
}
