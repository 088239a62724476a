package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Class that wraps a bluetooth Gatt service on Server side together with its characteristics.
 */
final class GattService {
    //Logger instance
    private static LogHelper LOGGER_TAG = LogHelper.getInstance();
    /** Logging **/
    private static String TAG = "BluetoothService";

    /**
     * Android Gatt Service wrapper class.
     */
    private BluetoothGattService gattService;

    /**
     * Current state of this service
     */
    private BleTypes.BleServiceState serviceState;
    /**
     * Characteristics are copied, so later changes to the caller's list do not affect this
     * service.
     */
    private ArrayList<BleCharacteristicBuffer> characteristics = new ArrayList<BleCharacteristicBuffer>(10);
    private UUID ownerUuid;

    /**
     * Init the service
     * @param serviceUuid Service UUID
     * @param characteristics List of characteristics to add to this service
     * @param ownerUuid id of owner
     * @throws BleErrorException thrown, if the service cannot be created
     */
    public GattService(UUID serviceUuid, ArrayList<BleCharacteristicBuffer> characteristics, UUID ownerUuid) throws BleErrorException {
        // store content
        this.characteristics.addAll(characteristics);

        // init vars
        this.serviceState = BleTypes.BleServiceState.ServiceStateInit;

        // init service
        if (!initService(serviceUuid)){
            // The owner UUID is not set when this throws.
            throw new BleErrorException("Error while create the Bluetooth Service");
        }

        this.ownerUuid = ownerUuid;
    }
    /**
     * Private method to init service with given parameters
     *
     * @param serviceUuid Gatt service UUID
     * @return boolean, true if initialization was successfull or not
     */
    private boolean initService(UUID serviceUuid) {
        boolean retVal = false;

        // only (re-)create the service if it is not enabled
        if (this.serviceState != BleTypes.BleServiceState.ServiceStateEnabled) {

            // create Gatt service
            this.gattService = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);

            // add characteristics
            for (BleCharacteristicBuffer characteristic : this.characteristics) {
                // add new characteristic
                this.gattService.addCharacteristic(new BluetoothGattCharacteristic(characteristic.getCharacteristic().getUuid(), characteristic.getCharacteristic().getProperties(), characteristic.getCharacteristic().getPermissions()));
            }

            retVal = true;
        }

        return retVal;
    }

    /**
     * This method should be used to re-init service first
     *
     * @param serviceUuid Gatt service UUID
     * @return boolean, true if re-initialization was successful or not
     * @throws BleException thrown, if re-initialization fails
     */
    public boolean reinitService(UUID serviceUuid) throws BleException {
        return initService(serviceUuid);
    }

    public void setOwnerUuid(UUID uuid){
        this.ownerUuid = uuid;
    }

    public final UUID getUuid() {
        // Throws NullPointerException if initService never built a gatt service.
        return this.gattService.getUuid();
    }

    public BluetoothGattService getGattService() {
        return this.gattService;
    }

    public final ArrayList<BleCharacteristicBuffer> getCharacteristics() {
        return characteristics;
    }

    public void setServiceState(BleTypes.BleServiceState state) {
        this.serviceState = state;
    }

    public BleTypes.BleServiceState getServiceState() {
        return this.serviceState;
    }

    @Override
    public String toString() {
        String retVal = "";
        String info = "Bluetooth Service with UUID" + getUuid();
        retVal += info;
        return retVal;
    }

    @Override
    public int hashCode() {
        return this.getUuid().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GattService)) {
            return false;
        } else if (!((GattService) obj).getUuid().equals(this.getUuid())) {
            return false;
        }

        return true;
    }
}
