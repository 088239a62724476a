/*
 * Reports device facts for the gateway: the network type, where a connected Ethernet link takes
 * precedence over what NetworkUtils reports, and a device tag string.
 */
package com.alibaba.android.fh.gateway.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.commons.utils.DeviceUtils;
import com.alibaba.android.fh.commons.utils.NetworkUtils;

public class DeviceInfo {

    public static NetworkUtils.NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Ethernet is checked first because NetworkUtils is only consulted when no Ethernet link
        // is connected.
        NetworkInfo ethNI = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (ethNI != null && ethNI.isConnected()) {
            return NetworkUtils.NetworkType.NETWORK_ETHERNET;
        }
        return NetworkUtils.getNetworkType();
    }

    public static String getDeviceTag() {
        // Brand, model and OS version joined by pipes, for example brand|model|version.
        return Build.BRAND + "|" + DeviceUtils.getDeviceModel() + "|" + DeviceUtils.getOsVersion();
    }
}
