/*
 * Sends a POST with up to five scanned beacons as a JSON array, choosing the endpoint by
 * environment, and records success or failure only as analytics hits. upload builds the form
 * params, and toJsonArray turns each device into a map through IBeacon. The shared static callback
 * handles the reply without retrying.
 */
package com.alibaba.android.fh.ble.central.btlescan.upload;

import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.commons.utils.DeviceUtils2;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.ble.central.bluetoothlelib.device.BleDevice;
import com.alibaba.android.fh.ble.central.bluetoothlelib.device.beacon.ibeacon.IBeacon;
import com.alibaba.android.fh.gateway.ApiCall;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * beacon点位上传组件
 */
public class BeaconUploader {

    /**
     * One callback instance is shared by every upload; system errors and failures produce the same
     * hit, and the response body is not read.
     */
    private static ResponseCallback uploadCallback = new ResponseCallback() {
        @Override
        public void onSystemError(final FHErrorResponse errorResponse) {
            AnalyticsHelper.sendCustomHit("UploadBeaconsFail", "LocationCentral", null);
        }

        @Override
        public void onFailure(final FHErrorResponse errorResponse) {
            AnalyticsHelper.sendCustomHit("UploadBeaconsFail", "LocationCentral", null);
        }

        @Override
        public void onSuccess(final FHSuccessResponse successResponse) {
            AnalyticsHelper.sendCustomHit("UploadBeaconsSuccess", "LocationCentral", null);
        }
    };

    /**
     * 开启数据上传
     */
    public static void upload(List<BleDevice> devices) {
        FHRequest request = new FHRequest();
        request.setSchema("https://");
        request.setRequestType("POST");

        Map<String, String> params = new HashMap<String, String>();
        // An environment name containing C4 selects the smartArea path with no userId; any other
        // environment goes to the staff log path and adds the dingId from the stored user info.
        if (FHClient.envProvider.getEnv(AppContext.getContext()).contains("C4")) {
            request.setPath("/smart/smartArea");
        } else {
            request.setPath("/location/uploadLogs_staff");
            params.put("userId", DeviceUtils2.getStore("repastUserInfo").getString("dingId"));
        }
        // data holds the JSON text of the first five devices in list order, so the caller decides
        // which five by how it sorts the list.
        params.put("data", toJsonArray(devices).toJSONString());
        request.setFormParams(params);
        LogUtil.d("蓝牙数据：" + params.toString());

        ApiCall.create(request).setCallback(uploadCallback).execute();
    }

    public static JSONArray toJsonArray(final List<BleDevice> devices) {
        int size = devices.size();
        JSONArray list = new JSONArray();
        // Stops at five or at the list size: 8 devices give 5 entries, 3 give 3, and an empty list
        // gives [].
        for (int index = 0; index < size && index < 5; index++) {
            BleDevice device = devices.get(index);
            IBeacon iBeacon = new IBeacon(device);
            list.add(toBeaconMap(iBeacon));
        }
        return list;
    }

    private static Map<String, Object> toBeaconMap(final IBeacon iBeacon) {
        Map<String, Object> originalMap = new HashMap<String, Object>();
        // major, minor and meter are sent as strings, while rssi is a one-element array holding
        // the single current reading.
        originalMap.put("minor", String.valueOf(iBeacon.getMinor()));
        originalMap.put("major", String.valueOf(iBeacon.getMajor()));
        originalMap.put("uuid", iBeacon.getUuid());
        JSONArray rssis = new JSONArray();
        rssis.add(iBeacon.getRssi());
        originalMap.put("rssi", rssis);
        originalMap.put("meter", String.valueOf(iBeacon.getDistance()));
        return originalMap;
    }

}
