/*
 * Runs a legacy Bluetooth LE scan and reports only devices whose advertised service UUID is in the
 * requested list. startScan and stopScan update the scanning flag at once but post the adapter
 * calls to a Handler, so those calls run later, in posting order, on the handler's thread.
 * onLeScan parses each scan record and passes matches to the ScanListener. Advertising is not
 * supported and throws.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.UUID;

public class LeScanner implements BleBroadcaster, BluetoothAdapter.LeScanCallback {

    private static final LogHelper LOG = LogHelper.getInstance();

    // hold the shared objects
    private final AdapterWrapper adapterHolder;
    private final Handler handler;
    private volatile boolean             scanning;

    // register the handler that gets called from
    private final ScanListener callback;
    private ArrayList<UUID>              pendingUuids;
    private final AdvertisingDataParser  scanFilter;

    public LeScanner(AdapterWrapper holder, ScanListener cb )
    {
        scanning = false;
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one, and the posted scan calls run there.
        handler = new Handler();
        this.adapterHolder = holder;
        this.scanFilter = new AdvertisingDataParser();
        this.callback = cb;
    }

    @Override
    public boolean startScan(final ArrayList<UUID> uuids) {
        if (handler == null) return false;
        // The list is kept by reference. restartScan reuses it and onLeScan filters against it, so
        // a null list stops all reporting.
        pendingUuids = uuids;
        scanning = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapterHolder.startLeScan((BluetoothAdapter.LeScanCallback) LeScanner.this);
            }
        });
        return true;
    }

    @Override
    public boolean stopScan() {
        if (handler == null) return false;
        // scanning is set as soon as a start is posted, so a stop called right after
        // startScan still takes effect.
        if (!scanning) return false;
        scanning = false;
        handler.post( new Runnable() {
            @Override
            public void run() {
                adapterHolder.stopLeScan(LeScanner.this);
            }
        });
        return true;
    }

    @Override
    public boolean restartScan()
    {
        // Without an earlier startScan there are no UUIDs, so nothing restarts. Both calls post in
        // order, so the stop runs on the handler before the new start.
        if (pendingUuids == null) return false;
        // just stop the scan and start again the scan
        stopScan();
        return startScan(pendingUuids);
    }

    @Override
    public boolean startAdvertising(ArrayList<UUID> serviceUuidList, BleLibConstants.BleLibPowerLevel powerLevel) {
        throw new UnsupportedOperationException("Advertisement not supported for Api level < "+Build.VERSION_CODES.LOLLIPOP);
    }

    @Override
    public boolean stopAdvertising() {
        throw new UnsupportedOperationException("Advertisement not supported for Api level < "+Build.VERSION_CODES.LOLLIPOP);
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
    {
        if( pendingUuids != null && scanFilter != null && callback != null ) {
            scanFilter.load(scanRecord);
            // A record with no service UUID is skipped. Otherwise its UUID must equal one in the
            // requested list.
            if (scanFilter.hasUuid() && pendingUuids.contains(scanFilter.getServiceUuid()))
                callback.onDeviceFound(device, rssi, scanRecord);
        }
    }
}
