/*
 * A bound service that runs one timed Bluetooth LE scan for each bind or updateDuration call. Each
 * result becomes a BleDevice and is kept in the DeviceStore only if it carries iBeacon data. When
 * the time is up on the main looper, the scan stops and the stored devices go to the listener set
 * through the binder. Without a listener, they go to BeaconUploader, provided any were seen.
 * Unbinding stops the scan and drops the pending end.
 */
package com.alibaba.android.fh.ble.central;

import android.app.Service;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.ble.central.bluetoothlelib.device.BleDevice;
import com.alibaba.android.fh.ble.central.bluetoothlelib.device.beacon.ibeacon.IBeacon;
import com.alibaba.android.fh.ble.central.btlescan.sort.DeviceStore;
import com.alibaba.android.fh.ble.central.btlescan.upload.BeaconUploader;

import java.util.List;

/**
 * 中心模式扫描服务: scans Bluetooth LE for the duration it is bound with (Intent extra "duration",
 * ms), keeps the iBeacons it sees, then hands them, strongest first, to the upload listener, or
 * with none uploads them.
 */
public class FHCenterService extends Service {

    public static final String PARAM_DURATION = "duration";

    private final DeviceStore deviceStore = new DeviceStore();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CentralBinder binder = new CentralBinder();
    private CentralHelper.ScanCallback2 uploadListener;
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // A result may carry no scan record; null is passed on, and BleDevice substitutes an
            // empty array.
            byte[] scanRecord = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            BleDevice device = new BleDevice(result.getDevice().getAddress(), result.getRssi(), scanRecord,
                    System.currentTimeMillis());
            if (IBeacon.isIBeacon(device)) {
                deviceStore.addDevice(device);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            AliHaInitializer.error("LocationCentral", "scan failed errorCode" + errorCode);
        }
    };

    private final Runnable scanEnd = new Runnable() {
        @Override
        public void run() {
            stopScan();
            List<BleDevice> devices = deviceStore.getDevices();
            // A listener, once set, receives the list even when it is empty; only the upload path
            // skips an empty scan.
            if (uploadListener != null) {
                uploadListener.onDevicesScanned(devices);
            } else if (!devices.isEmpty()) {
                BeaconUploader.upload(devices);
            }
        }
    };

    public class CentralBinder extends Binder {
        /**
         * Starts a new scan of the given length.
         */
        public void updateDuration(long duration) {
            startScan(duration);
        }

        public void setUploadLister(CentralHelper.ScanCallback2 listener) {
            uploadListener = listener;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A missing extra gives duration 0, so scanEnd is posted with no delay and ends the scan
        // at the next turn of the main loop.
        binder.updateDuration(intent.getLongExtra(PARAM_DURATION, 0));
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops the scanner and removes the pending scanEnd, so a scan cut short by unbinding
        // reports nothing.
        stopScan();
        return super.onUnbind(intent);
    }

    private void startScan(long duration) {
        // Ends any scan in progress and its pending end first, so a new duration restarts the
        // timer rather than adding a second end.
        stopScan();
        deviceStore.clear();
        // getBluetoothLeScanner returns null while Bluetooth is off; the store then stays empty
        // and scanEnd is not posted.
        scanner = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            AliHaInitializer.error("LocationCentral", "Bluetooth is off, no scan");
            return;
        }
        scanner.startScan(scanCallback);
        handler.postDelayed(scanEnd, duration);
    }

    private void stopScan() {
        // Removing scanEnd first keeps a stopped scan from reporting later; scanner is set to null
        // so a second call does nothing.
        handler.removeCallbacks(scanEnd);
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
    }
}
