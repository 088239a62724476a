/*
 * Static Bluetooth checks built on the system BluetoothManager: whether the adapter exists and is
 * on, whether it can advertise, a request to turn it on, and whether a given service of this app
 * is running.
 */
package com.alibaba.android.fh.ble;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.fh.commons.utils.AppContext;

import java.util.List;

/**
 * <p> 蓝牙帮助类
 */
public class BluetoothHelper {

    //蓝牙请求码
    public static final int REQUEST_ENABLE_BT = 1;

    /**
     * 当前移动设备中的蓝牙是否启用
     */
    public static boolean isBluetoothEnabled() {
        // Reads the adapter from the app-wide context; a device without Bluetooth gives a null
        // adapter and so false.
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(AppContext.getContext());
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }


    public static void requestEnableBluetooth(Activity activity) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer returns to the activity's onActivityResult with request code
        // REQUEST_ENABLE_BT (1).
        activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }


    /**
     * 获取BluetoothAdapter
     */
    private static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null when the device has no Bluetooth, which both callers check for.
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter;
    }


    /**
     * 当前蓝牙设备是否支持广播模式
     */

    public static boolean isBleAdvertisingSupported(Context context) {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
        // Multiple-advertisement support is what BeaconLocator requires for peripheral mode; false
        // also covers a missing adapter.
        return bluetoothAdapter != null && bluetoothAdapter.isMultipleAdvertisementSupported();

    }

    /**
     * 判断某个服务是否正在运行的方法
     *
     * @return true 代表正在运行，false 代表服务已经挂了，或者从来就没有建立过
     */
    public static boolean isServiceRunning(String serviceName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) (AppContext.getContext().getApplicationContext()).getSystemService(
                Context.ACTIVITY_SERVICE);
        // Looks at no more than 100 running services, so a match beyond that count is not found.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(100);

        for (int i = 0; i < serviceList.size(); i++) {
            ComponentName componentName = serviceList.get(i).service;
            String packageName = componentName.getPackageName();
            // A match needs this app's package and the exact fully qualified class name, as the
            // connectors pass via getCanonicalName.
            if (AppContext.getContext().getPackageName().equals(packageName)) {
                if (componentName.getClassName().toString().equals(serviceName)) {
                    isRunning = true;
                    break;
                }
            }
        }
        return isRunning;
    }
}
