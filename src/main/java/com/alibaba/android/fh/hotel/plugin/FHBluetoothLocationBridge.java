/*
 * Handles two actions from web pages: startLocation starts the location helper of FHMainActivity,
 * and scanBeaconInfo runs a Bluetooth beacon scan whose results are pushed to JavaScript as an
 * event. For scanBeaconInfo, execute checks each precondition in turn (the params, then the
 * location permissions, then whether Bluetooth is on). At the first check that fails it answers
 * through callbackContext.c with a JSON error object. Each request and each scan result is also
 * written to WebViewHelper.logError.
 */
package com.alibaba.android.fh.hotel.plugin;

import android.Manifest;
import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;

import com.alibaba.android.fh.ble.BluetoothHelper;
import com.alibaba.android.fh.ble.CentralServiceConnector;
import com.alibaba.android.fh.ble.central.CentralHelper;
import com.alibaba.android.fh.ble.central.bluetoothlelib.device.BleDevice;
import com.alibaba.android.fh.ble.central.btlescan.upload.BeaconUploader;
import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.android.hotel.FHMainActivity;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * 蓝牙定位插件
 *
 */
public class FHBluetoothLocationBridge extends e {
    public static final String PLUGIN_NAME = "FHBluetoothLocation";
    private static final String ACTION = "startLocation";
    private static final String SCAN_BEACON = "scanBeaconInfo";
    /**
     * Both location permissions must be granted; hasPermissions returns false if either one is
     * missing.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        WebViewHelper.logError("FHBluetoothLocation,"+action+","+(params == null ? "params is null" : params));
        boolean result = false;
        if (StringUtils.equals((CharSequence) action, (CharSequence) ACTION)) {
            // When the context is not FHMainActivity, nothing is called on callbackContext and
            // execute returns false.
            if (mContext instanceof FHMainActivity) {
                ((FHMainActivity) mContext).getLocationHelper().startLocation();
                callbackContext.b();
                result = true;
            }
        } else if (StringUtils.equals((CharSequence) action, (CharSequence) SCAN_BEACON)) {
            ScanBeaconModel scanBeaconModel = JSONObject.parseObject(params, ScanBeaconModel.class);
            // A missing body or a negative duration is rejected; a duration of 0 passes the check
            // and goes to startScan.
            if (null == scanBeaconModel || scanBeaconModel.duration < 0) {
                callbackContext.c(getErrorInfo(LocationError.PARAMS_ERROR.getErrorCode(), LocationError.PARAMS_ERROR.getErrorMsg()));
                result = false;
            } else {
                if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(mContext, permissions)) {
                    callbackContext.c(getErrorInfo(LocationError.LOCATION_ERROR.getErrorCode(), LocationError.LOCATION_ERROR.getErrorMsg()));
                    result = false;
                } else {
                    if (!BluetoothHelper.isBluetoothEnabled()) {
                        callbackContext.c(getErrorInfo(LocationError.BLUETOOTH_ERROR.getErrorCode(), LocationError.BLUETOOTH_ERROR.getErrorMsg()));
                        result = false;
                    } else {
                        // The scan is started and callbackContext.b is called right away; results
                        // arrive later through onDevicesScanned, not through callbackContext.
                        CentralServiceConnector.startScan(new CentralHelper.ScanCallback2() {
                            @Override
                            public void onDevicesScanned(List<BleDevice> list) {
                                JSONObject jsonObject = new JSONObject();
                                // The device list is serialized by BeaconUploader.toJsonArray and
                                // wrapped as {"data": [...]}, then posted under the event name
                                // read from the fh_h5_beacon string resource.
                                jsonObject.put("data", BeaconUploader.toJsonArray(list));

                                WVStandardEventCenter.postNotificationToJS(
                                        mContext.getString(ResourceIds.StringRes.fh_h5_beacon),
                                        jsonObject.toString());
                                WebViewHelper.logError(mContext.getString(ResourceIds.StringRes.fh_h5_beacon)+","+jsonObject.toString());
                                // After each batch of results, startScan is called again with a
                                // null callback and 2000L.
                                CentralServiceConnector.startScan(null, 2000L);
                            }
                        }, scanBeaconModel.duration);
                        callbackContext.b();
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds the error payload from a LocationError entry, giving {"errorCode": code, "errorMsg":
     * msg} as a string.
     */
    private String getErrorInfo(String code, String msg) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("errorCode", code);
        jsonObject.put("errorMsg", msg);
        return jsonObject.toString();
    }

    public static class ScanBeaconModel implements Serializable {
        /**
         * Read from the params JSON key duration and passed unchanged to startScan.
         */
        public long duration;
    }
}
