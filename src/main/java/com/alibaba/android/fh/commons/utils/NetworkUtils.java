/*
 * Reads the active network from ConnectivityManager and sorts it into a NetworkType; a mobile
 * network is further sorted into a generation by its radio subtype. getNetworkName turns that type
 * into text, and can fold every mobile generation into "mobile". No active network, or one that is
 * not connected, gives NETWORK_NO ("none").
 */
package com.alibaba.android.fh.commons.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of the active network.
 */
public class NetworkUtils {

    /**
     * Each type carries the text that getNetworkName returns for it.
     */
    public enum NetworkType {
        NETWORK_WIFI("wifi"),
        NETWORK_ETHERNET("ethernet"),
        NETWORK_5G("5G"),
        NETWORK_4G("4G"),
        NETWORK_3G("3G"),
        NETWORK_2G("2G"),
        NETWORK_UNKNOWN("unknown"),
        NETWORK_NO("none");

        private final String desc;

        NetworkType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated the same as having no network.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // A network that exists but is not yet connected also counts as none.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            // Other transports, such as Bluetooth or VPN, fall to unknown.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * Name of the active network; with mobileGeneration a mobile network is named by its
     * generation ("4G"), otherwise "mobile".
     */
    public static String getNetworkName(boolean mobileGeneration) {
        NetworkType type = getNetworkType();
        switch (type) {
            case NETWORK_5G:
            case NETWORK_4G:
            case NETWORK_3G:
            case NETWORK_2G:
                // Example: an LTE link gives "4G" with mobileGeneration and "mobile" without it;
                // wifi gives "wifi" either way.
                return mobileGeneration ? type.getDesc() : "mobile";
            default:
                return type.getDesc();
        }
    }

    /**
     * subtype comes from NetworkInfo.getSubtype and takes TelephonyManager's NETWORK_TYPE
     * constants.
     */
    private static NetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, a carrier link over Wi-Fi, is counted as 4G here.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            // Subtypes not listed, including NETWORK_TYPE_UNKNOWN (0), give NETWORK_UNKNOWN, so
            // getNetworkName returns "unknown" for them rather than "mobile", even with
            // mobileGeneration false.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
