package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implementation of Bluetooth Controller. This class manages lower-level bluetooth-specific interactions.
 * <p/>
 * Internal class. Not intended for public use.
 */
final class BleController implements GattServiceListener {

    /**
     * Logger instance
     */
    private static final LogHelper LOGGER = LogHelper.getInstance();

    /**
     * Current Android Context
     */
    private Context context;

    /**
     * List of Service UUIDs to scan for
     */
    private ArrayList<UUID> scanUuids;

    /**
     * Android Wrapper Class to get access to bluetooth API
     */
    private AdapterWrapper adapterWrapper;

    /**
     * Manager that manages the connected remote device (connection).
     */
    private DeviceManager2 deviceManager;

    /**
     * Manager that manages all bluetooth services needed by the server to provide it's bluetooth service
     */
    private BleGattServerManager gattServer;

    /**
     * Callback Listener for e.g. state changes
     */
    private BleEventListener callback;

    /**
     * Drives scanning or advertising for the current mode and reports scan results back into this
     * controller's state machine.
     */
    private ScanController scanController;

    /**
     * Current state of this bluetooth controller
     */
    private BleTypes.BleState bleState;

    /**
     * Current state of the bluetooth adapter
     */
    private BleTypes.BleAdapterState adapterState;

    /**
     * Current mode of the bluetooth controller
     */
    private BleLibConstants.BleLibMode currentMode;

    /**
     * Mode requested by the user. It only becomes the current mode if the mode is supported.
     */
    private BleLibConstants.BleLibMode requestedMode;

    /**
     * Current power level of the bluetooth controller
     */
    private BleLibConstants.BleLibPowerLevel powerLevel;

    /**
     * Android bluetooth manager instance. It's used to get bluetooth adapter and check bluetooth support.
     */
    private final BluetoothManager bluetoothManager;

    /**
     * Indicates, if mobile device supports bluetooth low energy.
     */
    private boolean hasBleFeature;

    /**
     * Listener for state changes of the bluetooth adapter. It's used for e.g. handling adapter shutdown.
     */
    private BroadcastReceiver adapterStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver runs on the main thread for every adapter broadcast; a null intent or
            // action is ignored rather than treated as a state change.
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        // adapter state changed
                        if (onAdapterStateChanged()) {
                            try {
                                // processState() runs only when the adapter state really differs
                                // from the last one seen, so repeated broadcasts of the same state
                                // do nothing.
                                processState();
                            } catch (BleException e) {

                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Constructor of bluetooth controller. It's main job is to create and init all classes which have to be initialized.
     *
     * @param context   Current Android context
     * @param listener Callback for bluetooth events
     * @throws BleException Thrown, if initialization fails.
     */
    public BleController(Context context, BleEventListener listener) throws BleException {
        // The context is stored before the null check, so a null context fails here before any
        // system service is looked up.
        this.context = context;
        if (this.context == null) {
            throw new BleException("Context not valid");
        }

        // list of UUIDs to scan for
        this.scanUuids = new ArrayList<UUID>(1);

        // get the bluetooth manager
        this.bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getSystemService returns null on devices without a Bluetooth stack, which is the only
        // way this constructor detects missing hardware.
        if (bluetoothManager == null) {
            throw new BleException("No Bluetooth Support found");
        }

        // get the adapter
        this.adapterWrapper = new AdapterWrapper(bluetoothManager);
        if (adapterWrapper == null) {
            throw new BleException("No Bluetooth Support found");
        }

        // create device manager
        this.deviceManager = new DeviceManager2();
        if (deviceManager == null) {
            throw new BleException("Could not create device manager");
        }

        // create gatt server
        this.gattServer = new BleGattServerManager(this.context, this.bluetoothManager, this.adapterWrapper, this.deviceManager, this);
        if (gattServer == null) {
            throw new BleException("No Gatt Server found");
        }

        // register receiver
        context.registerReceiver(adapterStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        // check if listener was set
        this.callback = listener;
        // The receiver is registered before this check, so a null listener throws while the
        // receiver stays registered and release() can never be called on the half-built object.
        if (callback == null) {
            throw new BleException("Callback Object is not valid");
        }

        // set initial mode and power level
        this.currentMode = BleLibConstants.BleLibMode.BleLibModeMaster;
        this.powerLevel = BleLibConstants.BleLibPowerLevel.BleLibPowerLevelHigh;

        // set initial state
        this.bleState = BleTypes.BleState.BleStateWaitForRadio;
        // Unknown never equals a real adapter state, so the first broadcast or setMode() call
        // always counts as a change.
        this.adapterState = BleTypes.BleAdapterState.BleAdapterStateUnknown;

        // check bluetooth support on the mobile device
        this.hasBleFeature = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

        // prepare scan controller
        this.scanController = new ScanController(this, this.deviceManager, this.adapterWrapper, this.gattServer, this.currentMode, this.powerLevel);
    }

    /**
     * Method to set mode of the bluetooth controller.
     *
     * @param mode Mode to set
     * @throws BleException Exception thrown, if mode cannot be set.
     */
    public void setMode(BleLibConstants.BleLibMode mode) throws BleException {
        // The requested mode is applied only in onAdapterStateChanged() when the adapter reports
        // On, so with an unchanged adapter state the request waits for the next transition.
        this.requestedMode = mode;

        // check if state changed
        if (onAdapterStateChanged()) {
            processState();
        }
    }

    /**
     * This method should be called on exit ble mode / release all resources / application /...
     *
     * @throws BleException Thrown, if something goes wrong.
     */
    public void release() throws BleException {
        // disable all services, switch into reset state
        this.bleState = BleTypes.BleState.BleStateReset;
        // Reset removes enabled services and closes the gatt server, then leaves the state at
        // WaitForRadio; this must run before the receiver is removed.
        processState();

        // unregister adapter state receiver
        context.unregisterReceiver(adapterStateReceiver);
    }

    /**
     * Method to set arbitrary UUID to scan for
     *
     * @param uuid Device UUID to filter the Gatt service(s) while scanning for
     * @throws BleException Thrown, if UUID is not set
     */
    public void setScanUuid(UUID uuid) throws BleException {
        if (uuid == null) {
            throw new BleException("Scanning or Adv data must not be null");
        }
        // store UUIDs
        this.scanUuids.clear();
        this.scanUuids.add(uuid);
    }

    /** Methods for access the controller settings **/

    public boolean isBleSupported() {
        // The emulator reports BLE support regardless of the package manager feature, so
        // SimulatedAdapter can stand in for hardware.
        if (DeviceUtils.isEmulator()) return true;
        return this.hasBleFeature;
    }

    public boolean isAdapterOn() {
        return adapterWrapper.getAdapterState() == BleTypes.BleAdapterState.BleAdapterStateOn;
    }

    public boolean isGattReady() {
        return gattServer.hasEnabledService();
    }

    public BleLibConstants.BleLibMode getMode() {
        return this.currentMode;
    }

    public void setPowerLevel(BleLibConstants.BleLibPowerLevel level) {
        scanController.setPowerLevel(level);
    }

    public BleLibConstants.BleLibPowerLevel getPowerLevel() {
        return scanController.getPowerLevel();
    }

    public void setRssiThreshold(int threshold) {
        scanController.setRssiThreshold(threshold);
    }

    public int getRssiThreshold() {
        return scanController.getRssiThreshold();
    }

    /**
     * Gatt Service specific methods
     * All methods listed below are Gatt Service specific method to create, add, remove or check the availibility or status of the Gatt service (this device is providing)
     */

    public boolean hasService(UUID uuid) throws BleException {
        return gattServer.hasService(uuid);
    }

    public void createService(UUID uuid, ArrayList<BleCharacteristicBuffer> characteristics, UUID ownerUuid) throws BleMessageException, BleErrorException {
        // create service
        GattService service = new GattService(uuid, characteristics, ownerUuid);

        // add service to gatt server
        gattServer.addService(service);
    }

    public boolean enableService(UUID uuid) throws BleException {
        return gattServer.enableService(uuid);
    }

    public boolean disableService(UUID uuid) throws BleException {
        return gattServer.disableService(uuid);
    }

    public void disableAllServices() {
        gattServer.disableAllServices();
    }

    public void removeService(UUID uuid) throws BleException {
        gattServer.removeService(uuid);
    }

    public List<GattService> getServices() {
        return gattServer.getServices();
    }

    public void startGattServer() throws BleException {
        gattServer.enablePendingServices();
    }

    /**
     * Methods for communication between server and devices
     **/
    public boolean sendNotification(UUID serviceUuid, UUID uuid, byte[] value, int property) throws BleException {
        return gattServer.writeCharacteristic(serviceUuid, uuid, value, property);
    }

    /**
     * Methods for internal state transitioning ***
     */
    protected void setState(BleTypes.BleState newState) throws BleException {
        this.bleState = newState;
        // setState reruns the whole state machine, so callers such as ScanController re-enter
        // processState() from inside scan callbacks.
        processState();
    }

    protected BleTypes.BleState getState() throws BleException {
        return bleState;
    }

    /**
     * BleException from processState() is discarded, so the state is kept even when the transition
     * fails.
     */
    protected void setStateSafely(BleTypes.BleState newState) {
        this.bleState = newState;
        try {
            processState();
        } catch (BleException e) {

        }
    }

    private void handleAdapterDisabled() throws BleException {
        // The Disabled state is entered only once no service is enabled any more; while one
        // remains the state is left alone.
        if (gattServer.hasEnabledService() == false) {
            bleState = BleTypes.BleState.BleStateDisabled;
            processState();
        }
    }

    private void startScanning() throws BleException {
        // mark services as enabled
        gattServer.markServicesEnabled();

        // start scan mode if enabled
        if (gattServer.hasEnabledService()) {
            // Scanning starts only when at least one service ended up enabled after
            // markServicesEnabled().
            scanController.startMode(scanUuids);
        }
    }

    /**
     * Methods for states processing **
     */
    private boolean isModeSupported(BleLibConstants.BleLibMode mode) {
        boolean result = false;
        // Both conditions are checked before the switch, so with the adapter off no mode is
        // supported and the requested mode stays pending.
        if (isAdapterOn() && isBleSupported()) {
            // check if mode is supported
            switch (mode) {
                case BleLibModeMaster:
                    // always supported if adapter is on and BLE is supported
                    result = true;
                    break;
                case BleLibModeSlave:
                    // check if mobile device supports advertisement
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            && adapterWrapper.isMultipleAdvertisementSupported()) {
                        // supported only with API >= 21 (Lollipop)
                        result = true;
                    } else {
                        // Android doesn't support Slave mode if API < 21 or Advertising isn't supported on the mobile device
                        result = false;
                    }
                    break;
            }
        }
        return result;
    }

    /**
     * Method to process state, if adapter state has changed
     *
     * @return boolean, true if state changed, false otherwise
     */
    private boolean onAdapterStateChanged() {
        // Returns false when the adapter state equals the last one recorded; only then are
        // bleState, the mode and the listener left untouched.
        boolean result = true;
        // get current state
        BleTypes.BleAdapterState currentState = adapterWrapper.getAdapterState();

        // check state
        if (currentState == adapterState) {
            result = false;
        } else {
            // the state has changed
            adapterState = currentState;

            if (isBleSupported() == false) {
                // BLE is not supported
                bleState = BleTypes.BleState.BleStateErrorNotSupported;
            } else {
                // BLE is supported
                switch (currentState) {
                    case BleAdapterStateOff:
                        // An Off state that did not follow our own TurningOff is treated as forced
                        // and handled in processState().
                        if (bleState != BleTypes.BleState.BleStateTurningOff) {
                            // the adapter is off but wasn't deactivated through us
                            bleState = BleTypes.BleState.BleStateTurningOffForced;
                        } else {
                            // Here bleState is always TurningOff, so this check always passes and
                            // the result is ErrorNotActivated.
                            if (bleState != BleTypes.BleState.BleStateTurningOffForced) {
                                bleState = BleTypes.BleState.BleStateErrorNotActivated;
                            }
                        }
                        break;
                    case BleAdapterStateOn:
                        // check requested mode
                        if ((requestedMode != null) && (currentMode != requestedMode) && isModeSupported(requestedMode)) {
                            // change mode
                            currentMode = requestedMode;

                            // update shared vars
                            scanController.setMode(currentMode);
                            // Mode changes are pushed to both scan controller and gatt server
                            // before the listener hears about them, so listener calls see a
                            // consistent mode.
                            gattServer.setMode(currentMode);

                            // notify about mode change
                            if (callback != null) {
                                callback.onModeChanged(currentMode);
                            }
                        }
                        // adapter is ready
                        bleState = BleTypes.BleState.BleStateBleAdapterReady;
                        break;
                    case BleAdapterStateTurningOn:
                        bleState = BleTypes.BleState.BleStateWaitForRadio;
                        break;
                    case BleAdapterStateTurningOff:
                        bleState = BleTypes.BleState.BleStateTurningOff;
                        break;
                }
            }
        }
        return result;
    }

    /**
     * State machine implementation
     *
     * @throws BleException thrown, if something goes wrong.
     */
    private void processState() throws BleException {
        // Unknown marks "no follow-up state"; only branches that set newState cause a second
        // assignment below.
        BleTypes.BleState newState = BleTypes.BleState.BleStateUnknown;

        try {
            // check current state
            switch (bleState) {
                case BleStateInitDone:
                    // SDK configured, BLE + BLE Adapter ready
                    // init done, go to idle, we are ready
                    newState = BleTypes.BleState.BleStateIdle;
                    break;

                case BleStateDisabled:
                    // stop current mode
                    scanController.stopMode();
                    break;

                case BleStateTurningOff:
                    // After the adapter shuts down, services are marked to be re-enabled once the
                    // adapter is ready again, then the peer is disconnected and the server closed.
                    gattServer.enableServicesOnReady();

                    // reset advertiser/scanner
                    scanController.resetAdvertiser();

                    scanController.connectToDevice();
                    gattServer.close();
                    break;
                case BleStateConnected:
                    // stop current mode if Master
                    scanController.restartIfMaster();

                    // cleanup characteristics cache
                    gattServer.clearCachedCharacteristics();
                    break;

                case BleStateTurningOffForced:
                    try {
                         // Any AttException here is swallowed; finally guarantees the gatt server
                         // is closed and the state still becomes ErrorNotActivated.
                         gattServer.enableServicesOnReady();
                        // reset advertiser/scanner
                        this.scanController.resetAdvertiser();
                    } catch (AttException e) {
                        // ignored, the gatt server is closed in any case
                    } finally {
                        gattServer.close();
                    }
                    // go to error state
                    bleState = BleTypes.BleState.BleStateErrorNotActivated;
                    break;

                case BleStateBleAdapterReady:
                    // the adapter is up and BLE is supported
                    // open gatt server if previously opened
                    gattServer.open();

                    // init done
                    newState = BleTypes.BleState.BleStateInitDone;
                    break;
                case BleStateReset:
                    try {
                        // clear state of all services that was enabled previously
                        gattServer.removeEnabledServices();

                        // reset advertiser/scanner
                        this.scanController.resetAdvertiser();
                        this.scanController.connectToDevice();
                        // The server is closed in both the try and the finally, so close() must
                        // tolerate being called twice.
                        this.gattServer.close();
                    } catch (AttException e) {
                        // ignored, the gatt server is closed in any case
                    } finally {
                        gattServer.close();
                    }

                    // reset done
                    newState = BleTypes.BleState.BleStateWaitForRadio;
                    break;
            }

            // assign new state, if new
            if (newState != BleTypes.BleState.BleStateUnknown) {
                bleState = newState;
            }

            // fire listener
            if (callback != null) {
                // The listener sees Disconnected before it is rewritten to Idle below, so Idle is
                // not reported for that pass.
                callback.onStateChanged(bleState);
            }

            // Disconnected Process
            if (bleState == BleTypes.BleState.BleStateDisconnected) {
                // we are disconnected, go back to idle
                bleState = BleTypes.BleState.BleStateIdle;
            }

            // Reaching Idle with an enabled service immediately restarts scanning; startMode()
            // calls setState(), which re-enters processState().
            if (bleState == BleTypes.BleState.BleStateIdle) {
                // start scanning if a service is enabled
                if (isGattReady()) {
                    // start scan mode
                    scanController.startMode(scanUuids);
                }
            }
        } catch (AttException bex) {
            // Every failure is wrapped into BleException, so callers only need to handle one
            // exception type.
            throw new BleException(bex);
        } catch (BleStateException bsex) {
            throw new BleException(bsex);
        } catch (BleConfigException bcex) {
            throw new BleException(bcex);
        } catch (Exception e) {
            // other exceptions
            throw new BleException(e);
        }
    }

    /**
     * Listener implementation methods for ...
     * => Connection handling: Connection established / disconnected
     * => Services
     */

    @Override
    public void onConnectionStateChanged(BleTypes.BleConnectionState state) {
        // Any other connection state leaves bleState unchanged, but the state machine still runs.
        switch (state) {
            case BleConnectionStateConnected:
                bleState = BleTypes.BleState.BleStateConnected;
                break;
            case BleConnectionStateDisconnected:
                bleState = BleTypes.BleState.BleStateDisconnected;
                break;
        }

        try {
            processState();
        } catch (BleException e) {
            // A failed transition falls back to ErrorGeneral; setStateSafely cannot throw, so this
            // handler never throws.
            setStateSafely(BleTypes.BleState.BleStateErrorGeneral);
        }
    }

    @Override
    public void onServiceAdded(GattService service) {
        // start a new scan mode
        try {
            startScanning();
        } catch (BleException e) {
            setStateSafely(BleTypes.BleState.BleStateErrorGeneral);
        }
    }

    @Override
    public void onServiceEnabled(GattService service) {
        if (callback != null) {
            callback.onServiceEnabled(service);
        }
    }

    @Override
    public void onServiceRemoved(GattService service) {
        if (callback != null) {
            callback.onServiceRemoved(service);
        }

        // check state
        if (bleState != BleTypes.BleState.BleStateReset) {
            try {
                handleAdapterDisabled();
            } catch (BleException e) {
                setStateSafely(BleTypes.BleState.BleStateErrorGeneral);
            }
        }
    }

    @Override
    public boolean onReadRequest(GattService service, BleCharacteristicBuffer characteristic, UUID serviceUuid, int type) {
        boolean result = false;

        if (callback != null) {
            // call callback
            result = callback.onReadRequest(service, characteristic, serviceUuid, type);
        }

        // return result
        return result;
    }

    @Override
    public void onReadComplete(GattService service, BleCharacteristicBuffer characteristic, UUID serviceUuid, int type) {
        if (callback != null) {
            callback.onReadComplete(service, characteristic, serviceUuid, type);
        }
    }

    @Override
    public void onWriteRequest(GattService service, BleCharacteristicBuffer characteristic, UUID serviceUuid, int type) {
        // forward event
        if (callback != null) {
            callback.onWriteRequest(service, characteristic, serviceUuid, type);
        }
    }

}
