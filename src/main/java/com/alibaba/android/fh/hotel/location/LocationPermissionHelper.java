/*
 * Runs the location flow for the main activity: if both location permissions are held, it requires
 * Bluetooth, then starts beacon location for the current user and notifies the web page through
 * WindVane. Otherwise it asks for permission with a rationale. A receiver, registered once
 * permission is held, handles Bluetooth state changes and the login-success broadcast, which
 * registers the web socket and reruns the same check. The activity must forward permission results
 * to onRequestPermissionsResult so that EasyPermissions reaches the callbacks here.
 */
package com.alibaba.android.fh.hotel.location;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;

import com.alibaba.android.fh.ble.BeaconLocator;
import com.alibaba.android.fh.ble.BluetoothHelper;
import com.alibaba.android.fh.ble.LocationType;
import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.hotel.FHMainActivity;
import com.alibaba.android.hotel.HotelTracker;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.android.fh.hotel.socket.SocketRegister;
import com.alibaba.android.fh.login.AccountLoginProvider;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 定位相关权限控制
 *
 */

public class LocationPermissionHelper implements EasyPermissions.PermissionCallbacks {
    /**
     * 定位权限申请码
     */
    public static final int REQUEST_LOCATION = 3333;

    /**
     * Coarse and fine location are requested together, and hasLocationPermission needs every entry
     * granted, so holding only coarse still counts as missing.
     */
    private static String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private FHMainActivity activity;

    /**
     * Called from preparePermission only once permission is held; of the four actions, the
     * receiver below acts only on Bluetooth state changes and login success.
     */
    private void registerReceiver(FHMainActivity activity) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alibaba.android.fh.loginSuccess");
        filter.addAction("com.alibaba.android.fh.loginCancel");
        filter.addAction("com.alibaba.android.fh.loginFail");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(receiver, filter);
    }

    public LocationPermissionHelper(FHMainActivity activity) {
        this.activity = activity;
    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Android throws IllegalArgumentException when the receiver was never registered, which
     * happens if location permission was never granted, so the error is swallowed.
     */
    public void unregisterReceiver() {
        try {
            activity.unregisterReceiver(receiver);
        } catch (Exception xx) {
            // ignore
        }
    }


    public void onLoginSuccess() {
        preparePermission();
    }

    /**
     * 页面请求定位：权限、蓝牙，然后开启beacon定位
     */
    public void startLocation() {
        preparePermission();
    }

    /**
     * EasyPermissions runs this again once all LOCATION_PERMISSIONS are granted, provided results
     * are forwarded through onRequestPermissionsResult with this object as the receiver.
     */
    @AfterPermissionGranted(REQUEST_LOCATION)
    private void preparePermission() {
        if (hasLocationPermission()) {
            registerReceiver(activity);
            // With Bluetooth off, only the enable request is made; location then starts from
            // onBluetoothStateChanged when STATE_ON arrives.
            if (!BluetoothHelper.isBluetoothEnabled()) {
                BluetoothHelper.requestEnableBluetooth(activity);
            } else {
                // 有权限，有蓝牙
                // 开启定位
                BeaconLocator.locate(activity, AccountLoginProvider.getUserId(), LocationType.ALL);
                reportLocationEnabled();
                HotelTracker.reportPermission(true, null, "locationAuth");
            }
        } else {
            // The tips string is a format template whose placeholder takes the app name.
            String rationale = String.format(activity.getString(ResourceIds.StringRes.fh_location_auth_tips), activity.getString(ResourceIds.StringRes.app_name));
            // 请求定位权限
            EasyPermissions.requestPermissions(activity, rationale, REQUEST_LOCATION, LOCATION_PERMISSIONS);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only tracks the grant; the location start itself comes from the annotated
        // preparePermission.
        HotelTracker.reportPermission(true, null, "locationAuth");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passing false sets the location key to off in the page notification, with Bluetooth
        // reported as currently seen.
        reportLocationStatus(false);
        HotelTracker.reportPermission(false, null, "locationAuth");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                onBluetoothStateChanged(intent);
            } else if ("com.alibaba.android.fh.loginSuccess".equals(action)) {
                // 注册webSocket
                Handler handler = new Handler();
                // The Handler binds to the looper of the receiving thread, so socket registration
                // and the permission flow run after onReceive returns rather than inside it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new SocketRegister().register();
                        onLoginSuccess();
                    }
                });
            }
        }

    };

    private void onBluetoothStateChanged(Intent intent) {
        // The default 0 matches neither STATE_ON nor STATE_OFF, so a missing extra and the
        // turning-on and turning-off states are ignored.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                // Permission is checked again when the post runs, because Bluetooth can come on
                // while permission is absent; the tracking and page notification below go out
                // either way.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasLocationPermission()) {
                            // 开启定位
                            BeaconLocator.locate(activity, AccountLoginProvider.getUserId(), LocationType.ALL);
                        }
                    }
                });
                HotelTracker.reportPermission(true, null, "bluetoothAuth");
                reportLocationEnabled();
                break;
            case BluetoothAdapter.STATE_OFF:
                HotelTracker.reportPermission(false, null, "bluetoothAuth");
                // Passing true sets the location key to on, so the page sees Bluetooth as the
                // cause.
                reportLocationStatus(true);
                break;
        }
    }

    /**
     * Builds a two-key payload: location is on when isBluetooth is true and off otherwise, and
     * bluetooth comes from the adapter's current state. For example, permission denied with
     * Bluetooth on gives location off, bluetooth on. The payload is posted under the disable event
     * and also logged.
     */
    private void reportLocationStatus(boolean isBluetooth) {
        JSONObject params = new JSONObject();
        if (isBluetooth) {
            params.put(activity.getString(ResourceIds.StringRes.fh_h5_location), activity.getString(ResourceIds.StringRes.fh_h5_status_on));
        } else {
            params.put(activity.getString(ResourceIds.StringRes.fh_h5_location), activity.getString(ResourceIds.StringRes.fh_h5_status_off));
        }
        if (BluetoothHelper.isBluetoothEnabled()) {
            params.put(activity.getString(ResourceIds.StringRes.fh_h5_bluetooth), activity.getString(ResourceIds.StringRes.fh_h5_status_on));
        } else {
            params.put(activity.getString(ResourceIds.StringRes.fh_h5_bluetooth), activity.getString(ResourceIds.StringRes.fh_h5_status_off));
        }
        WVStandardEventCenter.postNotificationToJS(activity.getString(ResourceIds.StringRes.fh_h5_location_disable), params.toJSONString());
        WebViewHelper.logError(activity.getString(ResourceIds.StringRes.fh_h5_location_disable) + params.toString());
    }

    private void reportLocationEnabled() {
        WVStandardEventCenter.postNotificationToJS(activity.getString(ResourceIds.StringRes.fh_h5_location_able), null);
        WebViewHelper.logError(activity.getString(ResourceIds.StringRes.fh_h5_location_able));
    }

    /**
     * Static and based on the application context, so callers need no helper instance or activity.
     */
    public static final boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(AppContext.get(), LOCATION_PERMISSIONS);
    }
}
