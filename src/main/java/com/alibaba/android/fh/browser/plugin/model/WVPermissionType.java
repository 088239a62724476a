/*
 * Lists the permission states that can be queried. Each constant pairs a description key with a
 * checker that returns "on" or "off" for a given Context. getTypeDesc exposes the key and
 * getResult runs that constant's checker.
 */
package com.alibaba.android.fh.browser.plugin.model;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description 权限类型枚举
 */
public enum  WVPermissionType {

    LOCATION("locationState", new WVPermissionType.PermissionChecker() {

        @Override
        public String check(Context context) {
            // EasyPermissions.hasPermissions needs every listed permission, so this yields "on"
            // only when both coarse and fine location are granted. With only coarse granted it
            // yields "off".
            return EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) ? ALLOW : DENIED;
        }

    }),
    BLUETOOTH("bluetoothState", new WVPermissionType.PermissionChecker() {

        @Override
        public String check(Context context) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            // A device with no Bluetooth adapter, or with the adapter switched off, reports "off".
            // The state of the radio decides the result here, not a runtime permission.
            return bluetoothAdapter == null ? DENIED : (bluetoothAdapter.isEnabled() ? ALLOW : DENIED);
        }

    }),
    ;

    public interface PermissionChecker {
        public String check(Context context);
    }

    /**
     * The checkers read these constants only when check runs, after the enum class has been
     * initialized.
     */
    private static final String ALLOW = "on";
    private static final String DENIED = "off";

    private String typeDesc;
    private PermissionChecker listener;

    WVPermissionType(String typeDesc,  PermissionChecker listener) {
        this.typeDesc = typeDesc;
        this.listener = listener;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getResult(Context context) {
        return listener.check(context);
    }
}
