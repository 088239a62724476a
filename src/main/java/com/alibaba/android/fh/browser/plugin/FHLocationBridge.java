/*
 * Returns the device's last known position to a web page for the "getLocation" action, without
 * requesting permissions or starting location updates. getLocation checks the location
 * permissions, gets LocationManager from mContext, picks the GPS provider when fine location is
 * granted and the network provider otherwise, and reads the cached fix. Each failure path (no
 * permission, no LocationManager, no cached fix) calls c() on the callback. A fix is wrapped in
 * WVLocationResult, serialized to JSON and passed under the "data" key. execute returns true for
 * getLocation whatever the outcome.
 */
package com.alibaba.android.fh.browser.plugin;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.jsbridge.p;

import androidx.core.content.ContextCompat;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 获取经纬度Bridge
 */
public class FHLocationBridge extends e {

    public static final String PLUGIN_NAME = "FHLocation";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        WebViewHelper.logError("FHLocation " + action);

        if (StringUtils.equals(action, "getLocation")) {
            getLocation(params, callbackContext);
            return true;
        }
        return false;
    }


    /**
     * The early return requires both fine and coarse location to be denied; holding either one
     * lets the method continue.
     */
    private void getLocation(String paramsJson, i callback) {
        // 只检查，没有权限就返回，不请求权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            WebViewHelper.logError("location permission has not been permit.");
            if (null != callback) {
                callback.c();
            }

            return;
        }

        LocationManager lm = (LocationManager) mContext.getSystemService(
                Context.LOCATION_SERVICE);

        if (null == lm) {
            WebViewHelper.logError("Null LocationManager.");

            if (null != callback) {
                callback.c();
            }

            return;
        }

        // Callers with coarse permission only get NETWORK_PROVIDER, since GPS_PROVIDER requires
        // fine location. With fine granted, GPS is chosen even if the network provider has a newer
        // fix.
        String provider = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // getLastKnownLocation only reads a cached fix, and it returns null when the chosen
        // provider has none yet.
        Location location = lm.getLastKnownLocation(provider);
        if (null == location) {
            LogUtil.logMessage("Null Location");

            if (null != callback) {
                callback.c();
            }

            return;
        }

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        float accuracy = location.getAccuracy();

        // Values become strings by concatenation, and the constructor takes longitude first.
        // Longitude 120.15, latitude 30.28 and accuracy 15.0f give
        // {"coords":{"longitude":"120.15","latitude":"30.28","accuracy":"15.0"}}.
        WVCoords coords = new WVCoords("" + longitude, "" + latitude, "" + accuracy);
        WVLocationResult result = new WVLocationResult(coords);
        if (null != callback) {
            p wvResult = new p();
            // The whole result is serialized to JSON text first, and that string is the value
            // paired with "data".
            wvResult.a("data", JSON.toJSONString(result));
            callback.a(wvResult);
        }
    }

    private static class WVLocationParams implements Serializable {
        public boolean enableHighAcuracy;
        public boolean address;
    }

    /**
     * The public field lets fastjson write it by name, so "coords" is the only top-level key of
     * the serialized result.
     */
    private static class WVLocationResult implements Serializable {
        public WVCoords coords;

        public WVLocationResult(WVCoords coods) {
            this.coords = coods;
        }
    }

    private static class WVCoords implements Serializable {
        public String longitude;
        public String latitude;
        public String accuracy;

        public WVCoords(String longitude, String latitude, String accuracy) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.accuracy = accuracy;
        }
    }
}
