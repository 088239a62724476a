/*
 * Debug screen whose buttons start and stop a timed BLE scan and beacon advertising, with scan
 * results shown as text. On Android M and later the views are wired only after location
 * permissions are granted through EasyPermissions; earlier versions wire them at once. Scan
 * results arrive through onScanResult, which reuses BeaconUploader's JSON conversion so the
 * display matches what would be uploaded.
 */
package com.alibaba.android.fh.ble.debug;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.fh.ble.BluetoothHelper;
import com.alibaba.android.fh.ble.CentralServiceConnector;
import com.alibaba.android.fh.ble.PeripheralServiceConnector;
import com.alibaba.android.fh.ble.central.callback.ScanCallback;
import com.alibaba.android.fh.ble.central.bluetoothlelib.device.BleDevice;
import com.alibaba.android.fh.ble.central.btlescan.upload.BeaconUploader;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.commons.utils.ToastUtils2;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DebugCentralActivity extends Activity implements ScanCallback, EasyPermissions.PermissionCallbacks {

    private EditText durationEditText;
    private TextView resultText;
    /**
     * Request code that ties the permission request to the annotated method, which reruns after
     * the grant.
     */
    public static final int REQUEST_LOCATION = 223;

    private String[] locationPermissions = {
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutResourceIds.central_debug);
        //申请权限
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission();
        } else {
            initViews();
        }
    }

    /**
     * Runs from onCreate and again after a grant via the annotation; if both location permissions
     * are held it wires the views, otherwise it prompts the user.
     */
    @AfterPermissionGranted(REQUEST_LOCATION)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(this, locationPermissions)) {
            initViews();
        } else {
            EasyPermissions.requestPermissions(this, "蓝牙需要用到定位权限", REQUEST_LOCATION, locationPermissions);
        }
    }

    /**
     * Each button works on the system default adapter and on static connector calls, so this
     * activity keeps no scan or advertising state of its own.
     */
    private void initViews() {
        durationEditText = (EditText)findViewById(ResourceIds.IdResources.debug_scan_duration_et);

        Button button = (Button)findViewById(ResourceIds.IdResources.debug_scan_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (!bluetoothAdapter.isEnabled()) {
                    ToastUtils2.showError("请先打开蓝牙");
                } else {
                    Editable text = durationEditText.getText();
                    // An empty duration blocks the scan, and the hint gives the unit as
                    // milliseconds; the trimmed text must parse as a long, so input like 5s makes
                    // Long.parseLong throw NumberFormatException.
                    if (text == null || TextUtils.isEmpty(text.toString())) {
                        ToastUtils2.showHint("先填写扫描时长,单位毫秒");
                    } else {
                        CentralServiceConnector.startScan(DebugCentralActivity.this, Long.parseLong(text.toString().trim()));
                    }
                }
            }
        });

        resultText = (TextView)findViewById(ResourceIds.IdResources.debug_scan_result_tv);
        Button button1 = (Button)findViewById(ResourceIds.IdResources.debug_stop_scan_btn);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Stopping a scan means unbinding from the central service and clearing the shown
                // results.
                CentralServiceConnector.unbind();
                resultText.setText("");
            }
        });

        Button button2 = (Button)findViewById(ResourceIds.IdResources.debug_start_peripheral_btn);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (!bluetoothAdapter.isEnabled()) {
                    ToastUtils2.showError("请先打开蓝牙");
                } else {
                    //判断系统版本
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Advertising is attempted only on API 21 or newer with hardware support;
                        // start is passed null as its second argument, and each failing check
                        // shows its own toast.
                        if (BluetoothHelper.isBleAdvertisingSupported(AppContext.getContext())) {
                            PeripheralServiceConnector.start(DebugCentralActivity.this, null);
                        } else {
                            ToastUtils2.showError("该设备硬件不支持外设模式");
                        }
                    } else {
                        ToastUtils2.showError("该设备系统版本不支持外设模式");
                    }
                }
            }
        });

        Button button3 = (Button)findViewById(ResourceIds.IdResources.debug_stop_peripheral_btn);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Stops advertising without checking the adapter state.
                PeripheralServiceConnector.stop();
            }
        });
    }

    @Override
    public void onScanResult(List<BleDevice> devices) {
        // Shows the device count and the JSON for at most the first five devices, so the size can
        // exceed the number of entries shown.
        JSONArray jsonArray = BeaconUploader.toJsonArray(devices);
        resultText.setText(new StringBuilder().append("size:").append(devices == null ? "0" : devices.size()).append("\n").append(jsonArray.toString()).toString());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Wires the views when the system reports the grant; setting the listeners again replaces
        // the earlier ones.
        initViews();
    }

    /**
     * Denial does nothing, so the views stay unwired and the buttons do not respond.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied here and runs the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
