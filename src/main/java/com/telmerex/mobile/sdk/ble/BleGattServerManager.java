package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Peripheral-side GATT server that serves at most one remote device at a time. Services are kept
 * in a local list with a state, and are only registered with the Android server while the adapter
 * is on and the server is open. Framework callbacks for connection changes and service additions
 * are handed to a private handler thread. Read and write requests are handled on the binder thread
 * that delivers them.
 */
public final class BleGattServerManager extends BluetoothGattServerCallback {

    // shared static instances
    private static final LogHelper LOG = LogHelper.getInstance();

    // Instances for the BleAdapter this BLE processor belongs to and a gatt server instance
    private BluetoothGattServer             gattServer          = null;
    private BluetoothManager                bluetoothManager    = null;
    private Context                         context             = null;
    private AdapterWrapper                  adapterState;
    private DeviceManager2                  deviceHolder;

    // service list
    private List<GattService>               services;
    /**
     * Guards the services list. Some paths take it while already holding stateLock. Paths that
     * need both locks always take stateLock first and then serviceLock.
     */
    private final Object                    serviceLock;

    // listener for gatt server events
    private GattServiceListener             listener;

    // used while receive a call back, to ensure the
    // correct service is used
    private GattService                     lastReadService;

    // used while receive a call back, to ensure the
    // correct characteristic is used
    private BleCharacteristicBuffer         lastReadCharacteristic;

    // used while receive a call back to ensure
    // the correct characteristic is used during write
    private BleCharacteristicBuffer         lastWriteCharacteristic;

    // used while receive a write call back to track the write transaction
    private boolean                         longWriteActive;
    private boolean                         preparedWriteActive;

    // used to track the read process due callbacks
    private boolean                         readPending;
    private int                             readOffset;
    private boolean                         readAllowed;

    // adding a lock for the write operations to ensure
    // consistency
    private final Object                    stateLock;
    /**
     * One permit means only one addService or removeService call to the Android server is in
     * flight at a time. enableServiceInternal takes the permit and onServiceAdded gives it back.
     */
    private Semaphore                       operationSemaphore;

    // the current mode of the lib is slave or master
    private BleLibConstants.BleLibMode      mode;

    private BleTypes.BleConnectionState     connectionState;

    // handler related objects
    private HandlerThread                   handlerThread;
    private Handler                         handler;

    //==============================================================================================
    // Public methods
    //==============================================================================================

    public BleGattServerManager(
            Context context,
            BluetoothManager bluetoothManager,
            AdapterWrapper adapterState,
            DeviceManager2 deviceHolder,
            GattServiceListener listener ) {

        // initialize the default values
        gattServer              = null;
        this.bluetoothManager   = null;

        // store the shared data
        this.context            = context;
        this.bluetoothManager   = bluetoothManager;
        this.adapterState       = adapterState;
        this.deviceHolder       = deviceHolder;
        this.stateLock      = new Object();
        this.serviceLock    = new Object();

        this.listener           = listener;
        this.services           = Collections.synchronizedList(new ArrayList<GattService>(50));

        // initialize the flags
        this.lastReadService            = null;
        this.lastReadCharacteristic     = null;
        this.lastWriteCharacteristic    = null;
        this.longWriteActive            = false;
        this.preparedWriteActive        = false;
        this.readPending                = false;
        this.readOffset                 = 0;
        this.readAllowed                = false;
        this.operationSemaphore     = new Semaphore(1);
        // Master is the default. Only slave mode uses the extra connect and disconnect filtering
        // in onConnectionStateChange.
        this.mode                   = BleLibConstants.BleLibMode.BleLibModeMaster;
        this.connectionState        = BleTypes.BleConnectionState.BleConnectionStateDisconnected;

        // A dedicated looper, so the listener is called off the binder threads that deliver the
        // GATT callbacks.
        handlerThread   = new HandlerThread("com.telmerex.mobile.sdk.plugin.telmerex_reader.ble.ble_lib");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    //==============================================================================================

    public void open()
            throws AttException
    {
        synchronized (stateLock) {
            connectionState = BleTypes.BleConnectionState.BleConnectionStateDisconnected;

            // check if server socket must be created
            if (gattServer == null) {
                // open a new gss socket
                int tries = 0;
                // Opens the server with up to five attempts. Attempts three to five each sleep 100
                // ms first, and an interrupted sleep just moves on to the next attempt. An
                // exception from openGattServer stops the loop at once.
                while( gattServer == null ) {
                    try {
                        gattServer = bluetoothManager.openGattServer(context, this);
                        tries++;
                        if( tries > 4 )
                            break;
                        // pause before the later attempts
                        if( tries > 2 ) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException ie) {
                                // ignore and retry
                            }
                        }
                    } catch (Exception e ) {
                        throw new AttException(e);
                    }
                }

                // Reached after the fifth attempt still returns null.
                if (gattServer == null)
                    throw new AttException("No Gatt Server found");

                // clear all possible services
                gattServer.clearServices();
            }
        }
    }

    //----------------------------------------------------------------------------------------------

    public void close()
    {
        synchronized (stateLock) {
            // close the gatt server socket
            if (gattServer != null) {
                try{
                    gattServer.close();
                } catch( Exception e ) {
                    // ignore this one
                }
                // reset the connection state
                connectionState = BleTypes.BleConnectionState.BleConnectionStateDisconnected;
                gattServer = null;
            }
        }
    }

    //----------------------------------------------------------------------------------------------

    public boolean hasEnabledService(){
        synchronized( serviceLock ) {
            // The list is synchronizedList, but iterating it still needs an outer lock.
            // serviceLock is that lock.
            for( GattService field : services )
                if (field.getServiceState() ==
                        BleTypes.BleServiceState.ServiceStateEnabled) {
                    return true;
                }
            return false;
        }
    }

    //----------------------------------------------------------------------------------------------

    public void disableAllServices(){
        // The UUIDs are copied first because removeService removes entries from the same list.
        // Removing during iteration would throw ConcurrentModificationException.
        synchronized( stateLock ) {
        synchronized( serviceLock ) {
            // safe all uuids to remove to a temp list,
            // we don't want to mess up the iterator for removal
            ArrayList<UUID> removeList =
                    new ArrayList<UUID>(services.size());
            for( GattService field : services )
                removeList.add(field.getUuid());
            // remove all services on the list
            for( UUID removeUuid : removeList ){
                try{
                    removeService(removeUuid);
                } catch( BleException e ) {
                    // ignore the exception and continue with the next service
                }
            }
        }
        }
    }

    //----------------------------------------------------------------------------------------------

    public boolean isAdapterOn()
    {
        return (adapterState.getAdapterState() == BleTypes.BleAdapterState.BleAdapterStateOn);
    }

    //----------------------------------------------------------------------------------------------

    public void setMode(BleLibConstants.BleLibMode mode)
    {
        this.mode = mode;
    }

    //----------------------------------------------------------------------------------------------

    public void reset()
    {
        // clear all internal states
        lastReadService             = null;
        lastWriteCharacteristic     = null;
        lastReadCharacteristic      = null;
        longWriteActive             = false;
        preparedWriteActive         = false;
        readPending                 = false;
        readOffset                  = 0;
        readAllowed                 = false;
        this.connectionState        = BleTypes.BleConnectionState.BleConnectionStateDisconnected;

        // Ends any half-finished buffer transaction in every characteristic, not just the cached
        // ones.
        synchronized( serviceLock ) {
            for( GattService service : services )
                for( BleCharacteristicBuffer characteristic : service.getCharacteristics() )
                    characteristic.reset();
        }
    }

    //----------------------------------------------------------------------------------------------

    public void addService(GattService service)
        throws BleMessageException
    {
        // Duplicates are judged by UUID alone. The service is only recorded here; registering it
        // with the server happens in enableService.
        synchronized( serviceLock ) {
            boolean serviceFound = false;
            for( GattService field : services )
                if( field.getUuid().equals(service.getUuid()))
                    serviceFound = true;

            // check if service is already there
            if( serviceFound )
                throw new BleMessageException("Service already found.");

            // add service into the list set state to added
            service.setServiceState(BleTypes.BleServiceState.ServiceStateAdded);
            services.add(service);
        }
    }

    //----------------------------------------------------------------------------------------------

    /**
     * Enables a gatt service via uuid. The service has to be added before, otherwise an exception
     * will be thrown
     * @param   serviceUuid
     * @return bool true, if the service could be enabled.
     */
    public boolean enableService(UUID serviceUuid)
            throws AttException, BleStateException, BleConfigException
    {
        // Returns false when the service is only marked Enabled_BLE_not_ready. It is registered
        // later by enablePendingServices.
        boolean serviceAdded = false;
        synchronized( stateLock ) {
            // find the service in the list
            GattService service = findService(serviceUuid);

            // check if the service is found, if not the service was not been added
            if (service == null)
                throw new BleStateException("Service " + serviceUuid + "not found");

            // check if the service is ready to activated or deactivate
            BleTypes.BleServiceState serviceState = service.getServiceState();
            // Enabling and any other state not listed are rejected, so a service already being
            // added cannot be started a second time.
            if( (serviceState != BleTypes.BleServiceState.ServiceStateAdded) &&
                    (serviceState != BleTypes.BleServiceState.ServiceStateDisabled) &&
                    (serviceState != BleTypes.BleServiceState.ServiceStateEnabled) &&
                    (serviceState != BleTypes.BleServiceState.ServiceStateEnabled_BLE_not_ready) ) {
                throw new BleConfigException("Service in wrong state: " + serviceState );
            }

            // set the state of the service to ENABLED
            // and add the service only if the adapter is on
            if( isAdapterOn() == false )
                service.setServiceState(BleTypes.BleServiceState.ServiceStateEnabled_BLE_not_ready);
            else if( isServerOpen() == false )
                service.setServiceState(BleTypes.BleServiceState.ServiceStateEnabled_BLE_not_ready);
            else
                serviceAdded = enableServiceInternal(service);
        }
        return serviceAdded;
    }

    //----------------------------------------------------------------------------------------------

    public boolean disableService(UUID serviceUuid)
        throws BleException
    {
        // True only when the server actually removed the service. Otherwise the service is just
        // marked Disabled.
        boolean serviceAdded = false;
        synchronized( stateLock ) {

            // find the service in the list
            GattService service = findService(serviceUuid);

            // a disable does not end in an exception if the service is not found
            if( service != null )
            {
                // set the state of the service to disabled, anyway if gatt server
                // is not there the service will be disabled on recreate of the
                // gatt server
                service.setServiceState(BleTypes.BleServiceState.ServiceStateDisabled);

                // remove the service from the server only if the server is open
                if( isServerOpen() )
                {
                    serviceAdded = removeServiceInternal(service);
                }
            }
        }
        return serviceAdded;
    }

    //----------------------------------------------------------------------------------------------

    public void removeService(UUID serviceUuid)
        throws BleException
    {
        // lock the state and the list, in the same order as enablePendingServices
        synchronized( stateLock ) {
        synchronized( serviceLock ) {
            // try to find the service
            GattService service = findService(serviceUuid);
            // Throws the checked BleStateException, unlike disableService, which skips unknown
            // UUIDs without error.
            if( service == null )
                throw new BleStateException("Service not found");

            // if necessary disable the service
            if( service.getServiceState() ==
                    BleTypes.BleServiceState.ServiceStateEnabled )
                disableService(serviceUuid);

            // now the service is disabled or was
            // never enabled, just remove it from the internal
            // services list
            services.remove(service);

        }
        }
    }

    //----------------------------------------------------------------------------------------------

    public boolean hasService(UUID serviceUuid)
            throws BleException
    {
        synchronized( serviceLock )
        {
            GattService service = findService(serviceUuid);
            if( service == null )
                return false;
            return true;
        }
    }

    //----------------------------------------------------------------------------------------------

    public void enableServicesOnReady()
            throws BleException
    {
        // wait some time for the locks to be ready
        try{
            // Waits up to a second for any pending add or remove to finish, then returns the
            // permit. On a timeout it just continues without releasing.
            acquireLock();
            releaseLock();
        } catch (AttException e) {
            // just continue, this could not be the
            // fastest operation
        }

        // Each enabled service is removed from the server and set to Enabled_BLE_not_ready, so
        // that enablePendingServices registers it again later.
        synchronized( stateLock ) {
        synchronized( serviceLock ) {
            // walk through the list of services and
            // enable the services marked with this flag
            for( GattService service : services ){
                if( service.getServiceState() ==
                        BleTypes.BleServiceState.ServiceStateEnabled ) {
                    // disable service to allow enabling
                    disableService(service.getUuid());
                    // set this service to a disabled state
                    // so that the next enableAll will enable
                    // this service
                    service.setServiceState(
                            BleTypes.BleServiceState.ServiceStateEnabled_BLE_not_ready);
                }
            }
        }
        }
    }

    //----------------------------------------------------------------------------------------------

    public List<GattService> getServices()
    {
        synchronized( serviceLock ) {
            // Returns the live synchronized list itself, not a copy. Callers that iterate it must
            // hold their own lock.
            return services;
        }
    }
    //----------------------------------------------------------------------------------------------

    public void enablePendingServices()
            throws BleException{
        synchronized( stateLock ) {
            // check if the adapter is ON, if not cancel the operation
            if( isAdapterOn() == false )
                return;

            // walk through the list of services and
            // enable the services marked with this flag
            ArrayList<UUID> enableList =
                    new ArrayList<UUID>(10);
            // The UUIDs are collected first because enableService takes stateLock and changes
            // service states.
            synchronized( serviceLock ) {
                for (GattService service : services)
                    if (service.getServiceState() ==
                            BleTypes.BleServiceState.ServiceStateEnabled_BLE_not_ready)
                        enableList.add(service.getUuid());
            }

            // now enable all services on the list
            for( UUID enableUUID : enableList )
                enableService( enableUUID );
        }
    }

    //----------------------------------------------------------------------------------------------

    public void markServicesEnabled()
            throws BleException {

        // walk through the list of services and
        // enable the services marked with this flag
        // store them temp so we only synchronize around the list state change
        ArrayList<GattService> serviceList = new ArrayList<GattService>(10);
        // Enabling means the server confirmed the add in onServiceAdded. The listener is called
        // outside the lock to avoid holding it during user code.
        synchronized( serviceLock ) {
            for( GattService service : services )
                if( service.getServiceState() == BleTypes.BleServiceState.ServiceStateEnabling ) {
                    service.setServiceState(BleTypes.BleServiceState.ServiceStateEnabled);
                    serviceList.add(service);
                }
        }

        // and tell that we are ready
        for( GattService service : serviceList )
            if( listener != null )
                listener.onServiceEnabled(service);
    }

    //----------------------------------------------------------------------------------------------

    public void removeEnabledServices()
            throws BleException {

        if (gattServer == null)
            throw new AttException("No Valid GATT Server found");

        // collect the enabled services
        ArrayList<GattService> serviceList = new ArrayList<GattService>(10);
        // The list is emptied after the disable calls, so findService in disableService still
        // finds these services.
        synchronized( serviceLock ) {
            for( GattService service : services )
                if( service.getServiceState() == BleTypes.BleServiceState.ServiceStateEnabled )
                    serviceList.add(service);
        }

        // and disable the collected services
        for( GattService service : serviceList )
            disableService(service.getUuid());

        // now simply delete the service list
        services.clear();
    }

    //----------------------------------------------------------------------------------------------

    public  boolean connect( DeviceInfo device )
            throws AttException
    {
        // check if the connection is currently not established
        if (gattServer == null)
            throw new AttException("No Valid GATT Server found");
        if (device == null)
            throw new AttException("No Valid device found");
        if (device.hasDevice() == false)
            throw new AttException("No Valid device found");

        boolean result = false;
        try {
            // try to connect to an existing device
            result = gattServer.connect(device.getDevice(), false);

        } catch( Exception e ) {
            throw new AttException(e);
        }

        // check if the result is true, if not:
        // fail
        if( result == false )
            throw new AttException("Error while connecting to device.");

        // set the object instance in store
        deviceHolder.setDevice(device);

        // Always true at this point. A false result from the server was already thrown as an error
        // above.
        return result;
    }

    //----------------------------------------------------------------------------------------------

    public void disconnect()
            throws AttException
    {
        DeviceInfo device = deviceHolder.getDevice();
        if (gattServer == null)
            throw new AttException("No Valid GATT Server found");
        if (device == null)
            throw new AttException("No Valid device found");
        if (device.hasDevice() == false)
            throw new AttException("No Valid device found");

        try{
            gattServer.cancelConnection(device.getDevice());
        } catch( Exception e ) {
            throw new AttException(e);
        }

        // set the object instance to null
        deviceHolder.clearDevice();
    }

    //----------------------------------------------------------------------------------------------

    public boolean writeCharacteristic(
            UUID serviceUuid,
            UUID characteristicUuid,
            byte[] data,
            int offset )
            throws BleStateException, BleConfigException, BleConfigException2
    {
        // find the service in the list of services
        GattService service = findService(serviceUuid);
        if( service == null )
            throw new BleStateException("Service not found");
        if( service.getServiceState() != BleTypes.BleServiceState.ServiceStateEnabled )
            throw new BleConfigException("Service in wrong state");

        // find the first characteristic with the given UUID
        BleCharacteristicBuffer characteristic = null;
        for( BleCharacteristicBuffer field : service.getCharacteristics())
            if( field.getUuid().equals(characteristicUuid) ) {
                characteristic = field;
                break;
            }
        if( characteristic == null )
            throw new BleConfigException2("Characteristic not found");

        // store the data in the buffer as pending
        characteristic.write( data, offset );

        // swap the pending and imed buffer, so
        // the data is accessible
        characteristic.swapBuffers();
        return true;
    }

    //----------------------------------------------------------------------------------------------

    public boolean isServerOpen() {
        return (gattServer != null);
    }

    //----------------------------------------------------------------------------------------------

    public void clearCachedCharacteristics() {
        lastReadCharacteristic = null;
        lastWriteCharacteristic = null;
        lastReadService = null;
    }

    //==============================================================================================
    // Implements the BluetoothGattServerCallback class from android library
    //==============================================================================================

    /*
        Callback reporting a change of the connection state of a remote device.
        Params:
            device – Remote device connected/disconnected
            status – Status of the connect or disconnect operation
            newState – Returns the new connection state.
     */

    @Override
    public void onConnectionStateChange(final BluetoothDevice device, final int status, final int newState)
    {
        // A static call made on the binder thread before anything is queued.
        com.alibaba.android.fh.lock.callback.CallbackHolder.notifyCallback();

        // Runs on the handler thread, so connectionState and deviceHolder are updated in the order
        // the events arrived.
        final Runnable handleConnect = new Runnable(){
            @Override
            public void run() {
                try{
                    // slave mode handling
                    if( mode == BleLibConstants.BleLibMode.BleLibModeSlave ){
                        switch( newState )
                        {
                            case BluetoothProfile.STATE_CONNECTED:
                            {
                                // ignore the event if we are already connected
                                if( connectionState == BleTypes.BleConnectionState.BleConnectionStateConnected )
                                    return;
                                break;
                            }

                            case BluetoothProfile.STATE_DISCONNECTED:
                            {
                                // check if we do have a device?
                                DeviceInfo info = deviceHolder.getDevice();
                                if( info != null )
                                    if( device.equals(info.getDevice()) )
                                        deviceHolder.clearDevice();
                                break;
                            }
                        }
                    }

                    // check if we do not have a device
                    DeviceInfo info = deviceHolder.getDevice();
                    // Events for a device other than the stored one are ignored. Events with a
                    // non-success status change no state and send no notification.
                    if( (info == null) || info.hasDevice() == false || info.getDevice().equals(device) ) {
                        switch( status ){
                            case BluetoothGatt.GATT_SUCCESS: {
                                // swap the current state
                                switch( newState )
                                {
                                    case BluetoothProfile.STATE_DISCONNECTED:
                                        connectionState = BleTypes.BleConnectionState.BleConnectionStateDisconnected;
                                        break;
                                    case BluetoothProfile.STATE_CONNECTED:
                                        connectionState = BleTypes.BleConnectionState.BleConnectionStateConnected;
                                        break;
                                }
                                // check if the callback has a valid target
                                if( listener != null )
                                    listener.onConnectionStateChanged(connectionState);
                            }
                            break;
                        }
                    }
                } catch( Exception e ) {
                    // there is no one we could pass this interrupt up
                }
            }
        };

        // send a request to the queue
        handler.post(handleConnect);
    }

    //----------------------------------------------------------------------------------------------

    /*
        Callback indicating service was added to server.
        Params:
            status – Status of the service update
            service – Added service
    */

    @Override
    public void onServiceAdded(final int status, final BluetoothGattService gattService) {

        // to be called to continue the connection process
        Runnable handleAddService = new Runnable(){
            @Override
            public void run() {
                try{
                    // notify the lock that may we send a new one
                    try{
                        // Gives back the permit taken in enableServiceInternal, which lets the
                        // next add go ahead.
                        releaseLock();
                    } catch( AttException e ){
                        // ignore the exception it is more important
                        // to tell the user about the service
                    };

                    if( status != BluetoothGatt.GATT_SUCCESS )
                    {
                        // a failed addition leaves the service disabled
                        synchronized (serviceLock) {
                            GattService failed = findService(gattService.getUuid());
                            if( failed != null )
                                failed.setServiceState(BleTypes.BleServiceState.ServiceStateDisabled);
                        }
                        return;
                    }

                    // find the service and mark it as enabling
                    GattService service;
                    // Only successful adds are marked Enabling. If the UUID is not in the
                    // list, findService returns null and the NullPointerException is swallowed by
                    // the outer catch.
                    synchronized (serviceLock) {
                        service = findService(gattService.getUuid());
                        service.setServiceState(
                                BleTypes.BleServiceState.ServiceStateEnabling);
                    }

                    if( listener != null )
                        listener.onServiceAdded(service);
                } catch( Exception e ){
                    // there is no way to inform the user about this fact
                }
            }
        };

        handler.post(handleAddService);
    }

    //----------------------------------------------------------------------------------------------

    /*
        A remote client has requested to read a local characteristic.
        An application must call sendResponse(BluetoothDevice, int, int, int, byte[]) to complete
        the request.
        Params:
        device – The remote device that has requested the read operation
        requestId – The Id of the request
        offset – Offset into the value of the characteristic
        characteristic – Characteristic to be read
    */

    @Override
    public void onCharacteristicReadRequest( BluetoothDevice device,
                                             final int requestId,
                                             final int offset,
                                             BluetoothGattCharacteristic characteristic ) {
        // on the first request store the device
        if( (device != null) && (deviceHolder.getDevice() == null) )
            deviceHolder.setDeviceFromHardware(device);
        // get the device object for additional processing
        DeviceInfo          deviceInfo = deviceHolder.getDevice();
        // Requests are dropped without any response when no device is stored. A first read or
        // write sets the stored device.
        if( (deviceInfo == null) || (device == null) )
            return;
        try{
            // first of all ignore all un handled requests, make sure that only one connection is allowed
            if( deviceInfo.getDevice().equals(device) == false )
                throw new AttException(BleTypes.AttErrorCode.AttErrorInsufficientResources);

            // find the current service element to that
            // may be in process of write characteristic
            GattService service = findCurrentService(characteristic.getService().getUuid());
            if( service == null )
                throw new AttException(BleTypes.AttErrorCode.AttErrorInvalidHandle);
            if( service.getServiceState() != BleTypes.BleServiceState.ServiceStateEnabled )
                throw new AttException(BleTypes.AttErrorCode.AttErrorInvalidHandle);

            // find the service and the characteristic
            // in the service list.
            BleCharacteristicBuffer characteristicBuffer =
                    findReadCharacteristic(service, characteristic.getUuid());

            // no characteristic found!. This can not happen during a read transaction
            if( characteristicBuffer == null )
                throw new AttException(BleTypes.AttErrorCode.AttErrorInvalidHandle);

            // store the found objects for later use
            lastReadService         = service;
            lastReadCharacteristic  = characteristicBuffer;

            // check the offset validation
            if( isOffsetValid(offset,characteristicBuffer.getLength()) == false )
                throw new AttException(BleTypes.AttErrorCode.AttErrorInvalidOffset);

            // check whether more data remains after this packet
            boolean isBlobNeeded = isMtuFit(offset, characteristicBuffer.getLength() );

            // at the start of a read transaction ask the listener whether
            // the read is allowed
            if( readPending == false ) {
                readPending = true;
                readOffset = offset;

                // without a listener the read is refused
                if( listener != null )
                    readAllowed = listener.onReadRequest(service, characteristicBuffer, deviceInfo.getUuid(), readOffset);
                else
                    readAllowed = false;
            }

            // check if the read has to be done or not
            if( !readAllowed ) {
                // send an empty response and reset the read data complete
                sendValue(requestId, 0, null);
                readPending = false;
                readAllowed = false;
                readOffset = 0;
            } else {
                // walk through the offset;
                sendValue( requestId, offset, characteristicBuffer.getDataFrom(offset));

                // check whether the request is satisfied
                if( isBlobNeeded == false ){
                    // the data is completed and we are ready for the next call,
                    // the state needs to be reset
                    if( listener != null )
                        listener.onReadComplete(service, characteristicBuffer, deviceInfo.getUuid(), readOffset);
                    readPending = false;
                    readAllowed = false;
                    readOffset = 0;
                }
            }

        } catch( AttException e ) {
            sendErrorAndDisconnect( requestId, device, e.getAttError().getCode());
        }
    }

    //----------------------------------------------------------------------------------------------

    /*
    A remote client has requested to write to a local characteristic. An application must call
    sendResponse(BluetoothDevice, int, int, int, byte[]) to complete the request.
    Params:
        device – The remote device that has requested the write operation
        requestId – The Id of the request
        characteristic – Characteristic to be written to.
        preparedWrite – true, if this write operation should be queued for later execution.
        responseNeeded – true, if the remote device requires a response
        offset – The offset given for the value
        value – The value the client wants to assign to the characteristic
    */

    @Override
    public void onCharacteristicWriteRequest(   BluetoothDevice device,
                                                final int requestId,
                                                BluetoothGattCharacteristic characteristic,
                                                boolean preparedWrite,
                                                boolean responseNeeded,
                                                int offset,
                                                byte[] value) {

        if (device == null)
            return;
        // on the first write request store the device
        if( deviceHolder.getDevice() == null )
            deviceHolder.setDeviceFromHardware(device);

        DeviceInfo info = deviceHolder.getDevice();
        if( (info == null) )
            return;

        GattService         service = null;
        BleCharacteristicBuffer characteristicBuffer = null;

        try{
            // only the stored device is allowed to write
            if( info.getDevice().equals(device) == false )
                throw new AttException(BleTypes.AttErrorCode.AttErrorWriteNotPermitted);

            // find the current service element to that
            // may be in process of write characteristic
            service = findCurrentService(characteristic.getService().getUuid());
            if( service == null )
                throw new AttException(BleTypes.AttErrorCode.AttErrorInvalidHandle);
            if( service.getServiceState() != BleTypes.BleServiceState.ServiceStateEnabled )
                throw new AttException(BleTypes.AttErrorCode.AttErrorInvalidHandle);

            // find the current characteristic for the write operation
            characteristicBuffer = findCurrentCharacteristic(service, characteristic.getUuid());
            if( characteristicBuffer == null )
                throw new AttException(BleTypes.AttErrorCode.AttErrorInvalidHandle);

            // store the pending data for later use
            lastReadService = service;
            lastWriteCharacteristic = characteristicBuffer;

            // check if the write should be cancelled
            if( (preparedWrite == false) && (preparedWriteActive == true) ){
                // a plain write ends the pending prepared write transaction,
                // reset the flags and the characteristic
                longWriteActive = false;
                preparedWriteActive = false;
                // reset any changes done to the characteristic itself
                characteristicBuffer.reset();
            }

            if( (preparedWrite == true) && (longWriteActive == false) ){
                // this is the first packet that starts this write
                longWriteActive = true;
                preparedWriteActive = true;
            }

            // check that the data does not overflow the buffer
            if( (characteristicBuffer.getCapacity() < (value.length + offset)) )
                throw new AttException(BleTypes.AttErrorCode.AttErrorInvalidHandle);

            // add the value to the buffer
            characteristicBuffer.write(value, offset);

            // send the response for this write
            sendValue(requestId, offset, value);

            // check if we just have written a single request
            if( (preparedWrite == false) && (preparedWriteActive == false) ) {
                // swap the buffers so the data is accessible
                // and tell the listener
                characteristicBuffer.swapBuffers();
                if( listener != null )
                    listener.onWriteRequest(service, characteristicBuffer, info.getUuid(), offset);
            }

        } catch( AttException e ) {
            if( characteristicBuffer != null )
                characteristicBuffer.clearPending();
            sendErrorAndDisconnect( requestId, device, e.getAttError().getCode());
        }
    }

    //----------------------------------------------------------------------------------------------

    /**
     * A request to execute a long write procedure has been sent to the remote client.
     * An application must receive all prepared writes before calling sendResponse(BluetoothDevice, int, int, int, byte[])
     *
     * device – The remote device that requested the write operation
     * requestId – The ID of the request
     * execute – true to execute the pending writes, false to cancel them
     */

    @Override
    public void onExecuteWrite(BluetoothDevice device, final int requestId, boolean execute) {

        // check if the last state is prepared and it is not valid
        // than we just dont process this write request
        if( execute == false ) {
            // the writes are cancelled, discard pending data and reset the write process
            if( lastWriteCharacteristic != null )
                lastWriteCharacteristic.clearPending();
            preparedWriteActive = false;
            longWriteActive     = false;
            gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
        } else if( preparedWriteActive == false ) {
            // ignore the request and just reset the flags
            preparedWriteActive = false;
            longWriteActive     = false;
            gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
        } else if( lastWriteCharacteristic == null ) {
            // ignore the request and just reset the flags
            preparedWriteActive = false;
            longWriteActive     = false;
            gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
        } else{
            try{
                // get the device object for additional processing
                DeviceInfo deviceInfo = deviceHolder.getDevice();

                // all data is received and ready
                lastWriteCharacteristic.swapBuffers();
                sendValue(requestId, 0, null);

                // tell the user about this
                if( listener != null )
                    listener.onWriteRequest(
                            lastReadService,
                            lastWriteCharacteristic,
                            deviceInfo.getUuid(),
                            0);
            } catch( Exception e ) {
                // There is no way we could forward the exception to the user
                return;
            } finally{
                // cleanup after the write operation is finished
                preparedWriteActive = false;
                longWriteActive     = false;
            }
        }
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public void onNotificationSent(BluetoothDevice device, int status) {
    }

    //----------------------------------------------------------------------------------------------

    /**
     * returns if the given offset is valid or not
     * Params:
     * offset – position of the packet.
     * length – characteristic length
     */

    private boolean isOffsetValid(int offset, int length )
    {
        return offset <= length;
    }

    /**
     * checks whether more data remains after one packet read from the offset
     * @param offset current read offset
     * @param length length of the characteristic
     * @return true if offset + 22 does not exceed the length, otherwise false
     */

    private boolean isMtuFit(int offset, int length )
    {
        // 22 is the payload of one packet, used as a fixed value here.
        return offset + 22 <= length;
    }

    /**
     * sends a retrieved value back to the central device
     *
     * Params:
     * requestId – The read request ID originated from BluetoothGattServerCallback#onCharacteristicReadRequest
     * offset – Value offset for partial read response
     * value – Value of the characteristic
     */

    private void sendValue(int requestId, int offset, byte[] value)
    {
        // Responses always go to the stored device, not to the requesting one, so this must only
        // be called after the device check.
        gattServer.sendResponse(
                deviceHolder.getDevice().getDevice(),
                requestId,
                BluetoothGatt.GATT_SUCCESS,
                offset,
                value );
    }

    /**
     * Sends an error on write request and properly disconnects this device
     * Params:
     * requestId – The read request ID originates from BluetoothGattServerCallback#onCharacteristicReadRequest
     * device – The device to send the response to
     * status – Status code to return
     */

    private void sendErrorAndDisconnect( int requestId,
                                         BluetoothDevice device,
                                         int status )
    {
        // reset the last read and write characteristic and and the transaction state
        lastWriteCharacteristic = null;
        lastReadCharacteristic = null;
        lastReadService = null;
        longWriteActive         = false;
        readPending             = false;
        preparedWriteActive     = false;
        readAllowed             = false;
        readOffset              = 0;

        // empty payload
        byte[] value = {};
        gattServer.sendResponse( device, requestId, status, 0, value );

        // wait 100ms before the disconnect
        try {
            // The pause gives the error response time to go out before the link is dropped. It
            // blocks the callback thread for that time.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // just sleep ignore exception we anyway
            // did not transmit any data all state were
            // already reset, before the call
        }

        // let's make sure a disconnect is called after
        // a short pause
        gattServer.cancelConnection(device);
    }

    /**
     * Finds the current service, returns the last service if the uuid is matching.
     * Otherwise the current service from the service list is returned.
     *
     * @param serviceUuid
     * @return
     */

    private GattService findCurrentService( UUID serviceUuid )
    {
        // Reuses the service from the last read or write while its UUID matches, which avoids a
        // list search on every packet.
        if( (lastReadService != null) && (lastReadService.getUuid().equals(serviceUuid)) )
            return lastReadService;
        return findService(serviceUuid);
    }

    /**
     * Finds the current characteristic for a write. Returns either the cached characteristic
     * or the characteristic found in the service.
     *
     * @param characteristicUuid
     * @return The characteristic object or null if not found.
     */

    private BleCharacteristicBuffer findCurrentCharacteristic( GattService service, UUID characteristicUuid ){
        // the last characteristic we wrote to!
        if( lastWriteCharacteristic != null )
            if( lastWriteCharacteristic.getUuid().equals(characteristicUuid))
                if( service.getCharacteristics().contains(lastWriteCharacteristic))
                    return lastWriteCharacteristic;
        return findCharacteristic(service, characteristicUuid);
    }

    /**
     * Finds the current characteristic for a read. Returns either the cached characteristic
     * or the characteristic found in the service.
     *
     * @param characteristicUuid
     * @return The characteristic object or null if not found.
     */

    private BleCharacteristicBuffer findReadCharacteristic( GattService service, UUID characteristicUuid ){
        // the last read characteristic we read the value from
        if( lastReadCharacteristic != null )
            if( lastReadCharacteristic.getUuid().equals(characteristicUuid))
                if( service.getCharacteristics().contains(lastReadCharacteristic))
                    return lastReadCharacteristic;
        return findCharacteristic(service, characteristicUuid);
    }

    /**
     * The permit taken here is not released on success. onServiceAdded releases it once the server
     * calls back, and until then other adds wait up to a second.
     */
    private boolean enableServiceInternal(GattService service)
            throws AttException
    {
        // lock this call to be synchronized with the state
        synchronized( stateLock ) {

            // lock until the gatt server reports the added service
            acquireLock();

            // now add the service
            try{
                BluetoothGattService gattService = service.getGattService();
                if( gattService == null )
                    throw new AttException("Gatt service is null");
                boolean result = gattServer.addService(gattService);
                if( result == false )
                    throw new AttException("Error while add Gatt Service");
                return result;
            } catch( Exception e ) {
                // release lock we are done anyway
                releaseLock();
                // throw a new exception
                throw new AttException(e);
            }
        }
    }

    /**
     * Unlike adding, removal is confirmed by the return value, so the permit is always released in
     * finally.
     */
    private boolean removeServiceInternal( final GattService service ) throws AttException
    {
        // lock to synchronize connection with the state
        synchronized( stateLock ) {

            // lock the operation before we remove the service
            acquireLock();

            try{
                // remove the service
                boolean result = gattServer.removeService(service.getGattService());
                if( result == false )
                    throw new AttException("Error during Gatt Service removal");

                handler.post( new Runnable() {
                    @Override
                    public void run() {
                        // inform the listener that the service was removed
                        if( listener != null )
                            listener.onServiceRemoved(service);
                    }
                });

                return result;
            } catch( Exception e ) {
                throw new AttException(e);
            } finally{
                // the lock is released in any case
                releaseLock();
            }
        }
    }

    /**
     * Searches the service list for a gatt service with the correct uuid and returns
     * the service object.
     * @param serviceUuid
     * @return The gatt service or null if not found.
     */

    private GattService findService( UUID serviceUuid ){
        synchronized( serviceLock ) {
            for (GattService field : services)
                if (field.getUuid().equals(serviceUuid))
                    return field;
            return null;
        }
    }

    /**
     * Searches the service for the characteristic uuid and returns the characteristic
     * buffer object.
     * @param characteristicUuid
     * @return The characteristic or null if not found.
     */

    private BleCharacteristicBuffer findCharacteristic(GattService service, UUID characteristicUuid ){
        for( BleCharacteristicBuffer field : service.getCharacteristics())
            if( field.getUuid().equals(characteristicUuid) )
                return field;
        return null;
    }

    /**
     * Acquire the operation lock, waiting up to one second.
     * @throws AttException
     */

    private void acquireLock()
            throws AttException
    {
        try{
            // A one-second bound, so a missing onServiceAdded callback cannot block later
            // operations forever.
            if( operationSemaphore.tryAcquire(1000, TimeUnit.MILLISECONDS) == false )
                throw new AttException("Error while acquire the lock" );
        } catch( InterruptedException e ) {
            // cancel the operation, we got interrupted
            throw new AttException("Error while acquire the lock" );
        }
    }

    /**
     * Release the operation lock.
     */

    private void releaseLock()
            throws AttException
    {
        try{
            operationSemaphore.release();
        } catch( Exception e ){
            // do not destroy the state here
            throw new AttException("Error while release the lock" );
        }
    }
}
