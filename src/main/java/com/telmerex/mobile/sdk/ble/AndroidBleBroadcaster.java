/*
 * Drives Android's LE scanner and advertiser through an AdapterWrapper and reports outcomes to a
 * ScanListener. Scan results and failures arrive on scanCallback and advertising results on
 * advertiseCallback. Both callbacks are created once in the constructor and reused, so the same
 * instances reach the stop calls. The scanning and advertising flags are set as soon as a start
 * request is made, before the platform confirms it, and the callbacks adjust them afterwards.
 * advertising and starting are read and written under lock because the advertise callback changes
 * them too.
 */
package com.telmerex.mobile.sdk.ble;

import android.annotation.TargetApi;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@TargetApi(21)
public class AndroidBleBroadcaster implements BleBroadcaster
{
    private static final LogHelper AndroidBleBroadcaster = LogHelper.getInstance();
    private final AdapterWrapper bleAdapter;

    private final ScanListener eventListener;
    /**
     * The UUID list from the last startScan, kept so restartScan can repeat it; it is null until
     * the first startScan.
     */
    private ArrayList<UUID> scanUuids;
    private ArrayList<UUID> advertiseUuids;
    private boolean scanning = false;
    private boolean advertising = false;

    /**
     * Guards advertising and starting between the start and stop methods and the advertise
     * callback.
     */
    private final Object lock;
    private boolean starting;
    private ScanCallback scanCallback = null;
    private AdvertiseCallback advertiseCallback = null;
    private final Handler handler = new Handler();

    public AndroidBleBroadcaster(AdapterWrapper adapter, ScanListener listener)
    {
        bleAdapter = adapter;
        eventListener = listener;
        lock = new Object();
        starting = false;

        scanCallback = new ScanCallback()
        {
            @Override
            public void onScanResult(int callbackType, ScanResult result)
            {
                super.onScanResult(callbackType, result);
                if (eventListener != null)
                {
                    // Passes the device, the signal strength and the raw advertising bytes, in the
                    // form AdvertisingDataParser.load accepts.
                    eventListener.onDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                }
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results)
            {
                super.onBatchScanResults(results);
            }

            @Override
            public void onScanFailed(int errorCode)
            {
                super.onScanFailed(errorCode);
                // A scan that is already running counts as scanning, so a later stopScan still
                // stops it; the code is still reported to the listener.
                if (errorCode == SCAN_FAILED_ALREADY_STARTED)
                {
                    scanning = true;
                }
                if (eventListener != null)
                {
                    eventListener.onScanResult(errorCode);
                }
            }
        };


        advertiseCallback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect)
            {
                super.onStartSuccess(settingsInEffect);
                synchronized (lock)
                {
                    starting = false;
                }
                if (eventListener != null)
                {
                    eventListener.onAdvertiseStarted(settingsInEffect);
                }
            }


            @Override
            public void onStartFailure(int errorCode)
            {
                super.onStartFailure(errorCode);
                /*
                ADVERTISE_FAILED_ALREADY_STARTED 3 		Failed to start advertising as the advertising is already started.
                ADVERTISE_FAILED_DATA_TOO_LARGE 1 		Failed to start advertising as the advertise data to be broadcasted is larger than 31 bytes.
                ADVERTISE_FAILED_FEATURE_UNSUPPORTED 5 	Operation failed due to an unsupported feature.
                ADVERTISE_FAILED_INTERNAL_ERROR 4 		Operation failed due to an internal error.
                ADVERTISE_FAILED_TOO_MANY_ADVERTISERS 2 Failed to start advertising because no advertising instance is available.
                ADVERTISE_FAILED_ALREADY_STARTED 3 		Failed to start advertising as the advertising is already started.
                 */
                synchronized (lock)
                {
                    starting = false;
                    advertising = false;
                    // advertising is cleared first and set back only for the already-started code
                    // or for any code numbered above ADVERTISE_FAILED_FEATURE_UNSUPPORTED; for
                    // those codes, startAdvertising keeps refusing until stopAdvertising runs.
                    if (errorCode == ADVERTISE_FAILED_ALREADY_STARTED) advertising = true;
                    if (errorCode > ADVERTISE_FAILED_FEATURE_UNSUPPORTED) advertising = true;

                }
                if (eventListener != null)
                {
                    eventListener.onAdvertiseFailed(errorCode);
                }
            }
        };
    }

    @Override
    public boolean startScan(ArrayList<UUID> uuids)
    {
        boolean ok = false;
        if (handler != null)
        {
            scanUuids = uuids;

            BluetoothLeScanner scanner = bleAdapter.getLeScanner();
            if (scanner != null)
            {
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setReportDelay(0).build();
                List<ScanFilter> filters = new ArrayList<>(1);

                // Only the first UUID becomes a filter; an empty list starts an unfiltered scan,
                // and a null list throws.
                if (!uuids.isEmpty())
                {
                    filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(scanUuids.get(0))).build());
                }

                scanner.startScan(filters, scanSettings, scanCallback);
                // Set without waiting for onScanFailed, which never clears it.
                scanning = true;
                ok = true;
            }
        }
        return ok;
    }

    @Override
    public boolean stopScan()
    {
        boolean ok = false;
        BluetoothLeScanner scanner = bleAdapter.getLeScanner();
        // Returns false without touching the scanner when no scan was started here or the scanner
        // is unavailable.
        if ((scanner != null) && (scanning == true))
        {
            scanner.stopScan(scanCallback);
            scanning = false;
            ok = true;
        }
        return ok;
    }

    @Override
    public boolean restartScan()
    {
        boolean ok = false;
        if (scanUuids != null)
        {
            // The stop result is ignored, so a restart works even when nothing was running.
            stopScan();
            ok = startScan(scanUuids);
        }
        return ok;
    }

    @Override
    public boolean startAdvertising(ArrayList<UUID> uuids, BleLibConstants.BleLibPowerLevel power)
    {
        boolean ok = false;

        BluetoothLeAdvertiser advertiser = bleAdapter.getLeAdvertiser();
        if (advertiser != null)
        {
            synchronized (lock)
            {
                // A second start while advertising returns false; the check and the setting of
                // starting happen under one hold of the lock.
                if (advertising) return ok;
                starting = true;
            }
            // Create the advertise data object
            AdvertiseData.Builder builder = new AdvertiseData.Builder();
            advertiseUuids = uuids;

            AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();
            settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
            settingsBuilder.setConnectable(true);
            // The enum's value from 0 to 3 goes straight in as the Android TX power level, from
            // ultra low at 0 to high at 3.
            settingsBuilder.setTxPowerLevel(power.getPower());
            // A timeout of zero advertises with no time limit.
            settingsBuilder.setTimeout(0);


            for (UUID uuid : advertiseUuids)
            {
                builder.addServiceUuid(new ParcelUuid(uuid));
            }
            builder.setIncludeTxPowerLevel(true);

            advertiser.startAdvertising(settingsBuilder.build(), builder.build(), advertiseCallback);
            synchronized (lock)
            {
                // Marked as advertising before onStartSuccess or onStartFailure arrives;
                // onStartFailure may clear it later.
                advertising = true;
                ok = true;
            }
        }

        return ok;
    }

    @Override
    public boolean stopAdvertising()
    {
        boolean ok = true;

        {
            BluetoothLeAdvertiser advertiser = bleAdapter.getLeAdvertiser();
            // The flags are cleared under the lock even when the advertiser turns out to be null,
            // in which case false is returned.
            synchronized (lock)
            {
                if (advertising == true)
                {
                    advertising = false;
                    starting = false;
                }
                else
                {
                    ok = false;
                }
            }
            if (ok)
            {
                if (advertiser != null)
                {
                    // Passes the same callback instance that startAdvertising registered, which is
                    // how the platform identifies the advertisement to stop.
                    advertiser.stopAdvertising(advertiseCallback);
                }
                else ok = false;
            }
        }

        return ok;
    }
}
