package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.ScanCallback;
import android.os.Build;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Controls scanning and advertising
 */
public final class ScanController implements ScanListener {
    /**
     * Logging instance
     */
    private static final LogHelper LOGGER = LogHelper.getInstance();

    /**
     * Advertiser to scan for available devices or to advertise
     */
    private final BleBroadcaster advertiser;

    /**
     * Current mode
     */
    private BleLibConstants.BleLibMode mode;

    /**
     * Current power level
     */
    private BleLibConstants.BleLibPowerLevel powerLevel;

    /**
     * Manager to get bluetooth device(s)
     */
    private DeviceManager2 deviceManager;

    /**
     * Manager to get access to the gatt server 
     */
    private BleGattServerManager gattServerManager;

    /**
     * Adapter wrapper to access the bluetooth adapter fields
     */
    private AdapterWrapper adapterWrapper;

    /**
     * Current bluetooth controller
     */
    private BleController bleController;

    /**
     * Current rssi threshold while scanning
     */
    private int rssiThreshold;


    /**
     * Constructor to prepare scan or start an advertise process
     * @param bleController current bluetooth controller
     * @param deviceManager current device manager
     * @param adapter bluetooth adapter to adjust
     * @param gattServerManager manager to handle the gatt server
     * @param mode current mode
     * @param powerLevel current power level
     */
    public ScanController(BleController bleController, DeviceManager2 deviceManager, AdapterWrapper adapter,
                          BleGattServerManager gattServerManager, BleLibConstants.BleLibMode mode, BleLibConstants.BleLibPowerLevel powerLevel) {

        // store adapterWrapper
        this.adapterWrapper = adapter;
        // The default threshold is -70 dBm; onDeviceFound ignores devices weaker than this, for
        // example one at -80.
        this.rssiThreshold = -70;
        this.gattServerManager = gattServerManager;
        this.bleController = bleController;
        this.deviceManager = deviceManager;
        this.mode = mode;
        this.powerLevel = powerLevel;

        // The broadcaster is chosen once by API level; below 21 only a scanner exists, so slave
        // mode cannot advertise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // scanner and advertiser available, since API 21 (lollipop)
            this.advertiser = new AndroidBleBroadcaster(this.adapterWrapper, this);
        } else {
            // only scanner available, since API < 21 (lollipop)
            this.advertiser = new LeScanner(this.adapterWrapper, this);
        }
    }

    /**
     * Set up the current mode on the bluetooth controller
     * @param mode new mode
     */
    public void setMode(BleLibConstants.BleLibMode mode) {
        this.mode = mode;
    }

    /**
     * Set up a new power level on the bluetooth controller
     * @param level the new power level
     */
    public void setPowerLevel(BleLibConstants.BleLibPowerLevel level) {
        this.powerLevel = level;
    }

    /**
     * Return current power level
     * @return Bluetooth controller power level
     */
    public BleLibConstants.BleLibPowerLevel getPowerLevel() {
        return this.powerLevel;
    }

    /**
     * Set new rssi threshold
     * @param threshold the new rssi threshold
     */
    public void setRssiThreshold(int threshold) {
        this.rssiThreshold = threshold;
    }

    /**
     * Return current rssi threshold
     * @return rssi threshold
     */
    public int getRssiThreshold() {
        return this.rssiThreshold;
    }

    /**
     * Methods for scan or advertiser control
     * @param uuids list with filterable uuids
     * @return boolean, true if scan was successful or not
     * @throws BleException exception thrown
     */
    public boolean startMode(ArrayList<UUID> uuids) throws BleException {
        boolean bRet = false;

        switch (this.mode) {
            case BleLibModeMaster:
                // stop scan before
                stopMasterScan();

                // enable master mode
                bRet = startMasterScan(uuids);
                break;
            case BleLibModeSlave:
                // Advertising reports its result through onAdvertiseStarted/Failed instead of
                // setting state here.
                bRet = startSlaveAdvertising(uuids);
                break;
            default:
                bRet = false;
                break;
        }

        return bRet;
    }

    /**
     * Methods to stop the current mode
     */
    public void stopMode() {
        switch (this.mode) {
            case BleLibModeMaster:
                stopMasterScan();
                break;
            case BleLibModeSlave:
                stopSlaveAdvertising();
                break;
        }
    }

    /**
     * Despite the name this only stops the master scan; the restart happens when processState()
     * reaches Idle.
     */
    public void restartIfMaster() {
        // stop scan
        if (this.mode == BleLibConstants.BleLibMode.BleLibModeMaster) {
            stopMasterScan();
        }
    }

    /**
     * Methods for start or stop a scanning mode
     * @param uuids List of filterable Service UUIDs
     * @return boolean, true if scan was started, false otherwise
     * @throws BleException exception thrown
     */
    private boolean startMasterScan(ArrayList<UUID> uuids) throws BleException {
        boolean started = advertiser.startScan(uuids);
        if (started) {
            // set state
            this.bleController.setState(BleTypes.BleState.BleStateScanning);
        } else {
            // set error state
            this.bleController.setState(BleTypes.BleState.BleStateErrorGeneral);
        }
        // return result
        return started;
    }

    /**
     * Stops the scanning process
     */
    private void stopMasterScan() {
        // call stop on the bluetooth scanner instance
        advertiser.stopScan();
    }

    /**
     * Start the advertising process with the current power level
     * @param uuids the uuids for advertisement
     */
    private boolean startSlaveAdvertising(ArrayList<UUID> uuids) throws BleException {

        try {
            // call start on the bluetooth advertiser instance
            return advertiser.startAdvertising(uuids, this.powerLevel);

        } catch (UnsupportedOperationException uex) {
            throw new BleException(uex);
        }
    }

    private void stopSlaveAdvertising() {
        advertiser.stopAdvertising();
    }

    /**
     * Stops the current mode
     */
    public void resetAdvertiser() {
        // stop current mode
        stopMode();
    }

    /**
     * Disconnects the current device, if there is one, and resets the gatt server afterwards
     *
     * @throws AttException Exception thrown, if disconnecting fails.
     */
    public void connectToDevice() throws AttException {
        // reset() in finally runs even when disconnect throws, and any failure is rethrown as
        // AttException.
        try {
            // check if we have a connection
            DeviceInfo device = this.deviceManager.getDevice();
            if ((device != null) && device.hasDevice()) {
                // we have a device, disconnect first

                this.gattServerManager.disconnect();
            }
        } catch (Exception ex) {
            throw new AttException(ex);
        } finally {
            this.gattServerManager.reset();
        }
    }

    /**
     * Connect to the current device, if the gatt server is open
     *
     * @return boolean, true if connecting process starts or not
     */
    private boolean connectIfReady() {
        boolean bReturn = false;

        // get current device
        DeviceInfo device = this.deviceManager.getDevice();
        // getDevice() may return null, and this dereferences it without a check; it is called only
        // right after setDeviceFromHardware.
        if (device.hasDevice()) {
            // connect via gatt server
            if (this.gattServerManager.isServerOpen()) {
                try {
                    bReturn = this.gattServerManager.connect(device);
                } catch (AttException ex) {
                    try {
                        this.bleController.setState(BleTypes.BleState.BleStateDisconnected);
                    } catch (BleException e) {
                        this.bleController.setStateSafely(BleTypes.BleState.BleStateErrorGeneral);
                    }
                }
            }
        }
        return bReturn;
    }

    /**
     * Checks, if the value of the rssi is in given threshold and connects to the device if so
     * @param device current bluetooth device
     * @param rssi current rssi value
     * @param record scanRecord until now
     */
    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] record) {
        // check if service enabled
        if (this.gattServerManager.hasEnabledService()) {
            try {
                // check if we are connecting
                BleTypes.BleState state = this.bleController.getState();
                switch (state) {
                    case BleStateConnecting:
                        // we are connecting. Ignore this device
                        return;

                    default:
                        // continue connecting process
                        break;
                }
            } catch (BleException e) {

            }

            // we are currently not connecting
            if (rssi < this.rssiThreshold) {
                // signal too weak, keep scanning
                this.advertiser.restartScan();
            } else {
                // stop scan
                this.advertiser.stopScan();

                // connection can be established
                try {
                    // connection establising
                    this.bleController.setState(BleTypes.BleState.BleStateConnecting);
                } catch (BleException e) {
                    return;
                }

                // update local device
                this.deviceManager.setDeviceFromHardware(device);

                // start connection process; if it cannot start, resume scanning
                if (!connectIfReady()) {
                    this.bleController.setStateSafely(BleTypes.BleState.BleStateScanning);
                    this.advertiser.restartScan();
                }
            }
        }
    }

    @Override
    public void onAdvertiseStarted(AdvertiseSettings settingsInEffect) {
        try {
            // advertising ok
            this.bleController.setState(BleTypes.BleState.BleStateAdvertising);
        } catch (BleException e) {
            this.bleController.setStateSafely(BleTypes.BleState.BleStateErrorGeneral);
        }
    }

    @Override
    public void onAdvertiseFailed(int errorCode) {
        try {
            // check error code
            switch (errorCode) {
                // Already-started failures are treated as success, so the state still becomes
                // Advertising.
                case AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED:
                    // ignore, set state to advertising
                    this.bleController.setState(BleTypes.BleState.BleStateAdvertising);
                    break;
                case AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS:
                    // no advertiser instance available
                    this.bleController.setStateSafely(BleTypes.BleState.BleStateErrorGeneral);
                    break;
                default:
                    // Codes above FEATURE_UNSUPPORTED are unknown and treated as success; known
                    // codes lead to ErrorGeneral.
                    if (errorCode > AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                        // unknown code, ignore, set state to advertising
                        this.bleController.setState(BleTypes.BleState.BleStateAdvertising);
                    } else {
                        // known error
                        this.bleController.setStateSafely(BleTypes.BleState.BleStateErrorGeneral);
                    }
                    break;
            }

        } catch (BleException e) {
            this.bleController.setStateSafely(BleTypes.BleState.BleStateErrorGeneral);
        }
    }

    @Override
    public void onScanResult(int resultCode) {
        try {
            // Only ALREADY_STARTED counts as scanning; every other result code becomes
            // ErrorGeneral.
            if (resultCode == ScanCallback.SCAN_FAILED_ALREADY_STARTED) {
                this.bleController.setState(BleTypes.BleState.BleStateScanning);
            } else {
                this.bleController.setStateSafely(BleTypes.BleState.BleStateErrorGeneral);
            }
        } catch (BleException e) {
            this.bleController.setStateSafely(BleTypes.BleState.BleStateErrorGeneral);
        }
    }
}
