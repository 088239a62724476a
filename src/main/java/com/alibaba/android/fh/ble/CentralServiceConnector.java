/*
 * Starts and reuses the central-mode scanning service FHCenterService through static state: the
 * last listener passed to startScan and the binder received on connection. startScan stores the
 * listener and either updates a running, already connected service with the new duration and
 * listener or binds a new one, passing the duration as an intent extra; unbind releases the
 * binding.
 */
package com.alibaba.android.fh.ble;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.ble.central.CentralHelper;
import com.alibaba.android.fh.ble.central.FHCenterService;
import com.alibaba.android.fh.commons.utils.AppContext;

public class CentralServiceConnector {

    /* custom FHCenterService*/
    private static FHCenterService.CentralBinder centralBinder;
    private static final String centralServiceName = FHCenterService.class.getCanonicalName();
    private static CentralHelper.ScanCallback2 uploadListener;

    //绑定服务和解绑定
    static ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            centralBinder = (FHCenterService.CentralBinder) service;
            // A null listener is not forwarded here, while the reuse path in bindCentralService
            // forwards it even when null.
            if (uploadListener != null) {
                centralBinder.setUploadLister(uploadListener);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public static void startScan(CentralHelper.ScanCallback2 listener, long duration) {
        // Logs the call through AliHaInitializer.error, writing " listener is null" when no
        // listener is given.
        AliHaInitializer.error(CentralServiceConnector.class.getSimpleName(), (listener == null ? " listener is null" : listener) + "duration:" + duration);
        uploadListener = listener;
        bindCentralService(duration);
    }

    private static void bindCentralService(long duration) {
        // Reuse needs both the service to be running and a binder from an earlier connection;
        // otherwise a new bind is made.
        if (BluetoothHelper.isServiceRunning(centralServiceName)) {
            if (centralBinder != null) {
                centralBinder.updateDuration(duration);
                centralBinder.setUploadLister(uploadListener);
                return;
            }
        }
        Intent centralIntent = new Intent();
        centralIntent.setClass(AppContext.getContext(), FHCenterService.class);
        centralIntent.putExtra("duration", duration);
        AppContext.getContext().bindService(centralIntent, connection, Context.BIND_AUTO_CREATE); //绑定FHCenterService中心服务
    }

    public static void unbind() {
        try {
            // unbindService throws when the connection isn't bound, e.g. when unbind is called
            // twice; that exception is swallowed.
            AppContext.getContext().unbindService(connection);
        } catch (Exception e) {
            // 忽略解绑异常
        }
    }

}
