package com.alibaba.android.fh.commons.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, read by initialize(); the getters give null until one is
 * known.
 */
public class CommonUtil {

    private static String longitude;
    private static String latitude;

    /**
     * Takes the newest last-known fix of the enabled providers the app may read.
     */
    public static void initialize() {
        LocationManager manager = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        // Enabled providers only.
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix by time wins, whatever its accuracy.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                LogUtil.warn(e);
            }
        }
        // With no fix, values from an earlier call are kept.
        if (best != null) {
            longitude = String.valueOf(best.getLongitude());
            latitude = String.valueOf(best.getLatitude());
        }
    }

    public static String getLongitude() {
        return longitude;
    }

    public static String getLatitude() {
        return latitude;
    }
}
