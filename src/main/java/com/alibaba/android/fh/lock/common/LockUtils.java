/*
 * Static helpers for the lock module: date parsing, Bluetooth LE checks, RF interface switching
 * through the Telmerex SDK manager, analytics and reporter logging, network checks and byte
 * conversion. The only state the helpers keep is the shared date formatter, and they read
 * LockConfig for the fail-fast check.
 */
package com.alibaba.android.fh.lock.common;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.alibaba.android.fh.lock.LockKeyAppearance;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.shadow.knight.protocol.report.Reporter;
import com.alibaba.android.fh.shadow.knight.protocol.KnightProtocol;
import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.types.RfInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LockUtils {
    private static final String tag = LockUtils.class.getSimpleName();
    /**
     * SimpleDateFormat is not thread-safe, which is why parseDate is synchronized on the class.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Parses a date from a string like "2018-06-30 13:00:00".
     *
     * @param dateString date string
     * @return Date, or null if the string cannot be parsed
     */
    public static synchronized Date parseDate(String dateString) {
        Date date = null;
        try {
            // Null input returns null without parsing; a parse failure is logged and also returns
            // null.
            date = dateString == null ? null : dateFormat.parse(dateString);
        } catch (ParseException e) {
            Log.e(tag, e.getMessage());
        }
        return date;
    }

    /**
     * 获取系统蓝牙广播支持，但是实际无法工作问题
     */
    public static boolean isBleAdvertisingUnavailable() {
        // && binds tighter than ||, so this is true with no adapter, or with an enabled adapter
        // that has no advertiser; a disabled adapter yields false.
        return (BluetoothAdapter.getDefaultAdapter() == null || BluetoothAdapter.getDefaultAdapter().isEnabled() &&
               BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser() == null);
    }

    public static boolean isBleAdvertisingSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser() != null;
    }

    public static boolean activateBle(TelmerexMobileSdkManager sdkManager, boolean immediateBoot) {
        try {
            boolean result = true;
            // Activates BLE only when it is not already active; the method returns true in either
            // case and false only if the SDK throws.
            if (!sdkManager.isRfInterfaceActive(RfInterface.BLE)) {
                sdkManager.activateRfInterface(RfInterface.BLE);
            }
            return result;
        } catch (TelmerexMobileSdkException e) {
            return false;
        }
    }

    public static void deactivateBle(TelmerexMobileSdkManager sdkManager, boolean immediateBoot) {
        try {
            if (sdkManager.isRfInterfaceActive(RfInterface.BLE)) {
                sdkManager.deactivateRfInterface(RfInterface.BLE);
            }
        } catch (TelmerexMobileSdkException e) {

            // The failure is only logged, so callers cannot tell whether BLE was turned off.
            Log.e("LockUtils", e.getMessage());
        }
    }

    public static boolean isBleHardwareEnabled(TelmerexMobileSdkManager sdkManager) {
        boolean enabled = false;
        // A null manager and an SDK exception both report BLE hardware as disabled.
        if (sdkManager != null) {
            try {
                enabled = sdkManager.isRfInterfaceHardwareEnabled(RfInterface.BLE);
            } catch (TelmerexMobileSdkException e) {
                enabled = false;
            }
        }
        return enabled;
    }

    public static boolean throwIfLcuDebug() {
        // With the defaults (LCU mode, failFast true) this always throws; it returns false only in
        // DEVICE mode or with failFast off.
        if (LockConfig.mode == LockConfig.Mode.LCU && LockConfig.failFast) {
            throw new RuntimeException("For in that sleep of death what dreams may come");
        }
        return false;
    }

    public static List<RfInterface> bleRfInterfaces() {
        // Builds a new mutable list on each call, holding only BLE.
        List<RfInterface> singleton = new ArrayList<>(1);
        singleton.add(RfInterface.BLE);
        return singleton;
    }

    public static boolean hasDeployedKey(List<LockKeyAppearance> storedKeys) {
        // Only the first stored key is checked; a null or empty list gives false.
        return storedKeys != null && storedKeys.size() >= 1 &&
                storedKeys.get(0).getKeyState() == LockKeyAppearance.KeyState.DEPLOYED;
    }

    public static Map<String, String> singleEntryMap(String key, String value) {
        Map<String, String> pear = new HashMap<>(1);
        pear.put(key, value);
        return pear;
    }

    public static void logError(String tag, String error, Map<String, String> extra, String name, String message) {
        // Analytics and reporting are independent: a non-null extra alone sends a hit, a non-null
        // error alone reports and logs, and two nulls do nothing.
        if (extra != null) {
            AnalyticsHelper.sendCustomHit(tag, "lock", extra);
        }

        if (error != null) {
            getReporter().reportError(tag, error, name, message);
            Log.e(tag, error);
        }
    }

    public static void logDebug(String tag, String message, Map<String, String> extra, String errorCode, String errorMessage) {
        if (extra != null) {
            AnalyticsHelper.sendCustomHit(tag, "lock", extra);
        }

        // As in logError, the reporter and logcat receive the message only when it is non-null.
        if (message != null) {
            getReporter().reportDebug(tag, message, errorCode, errorMessage);
            Log.d(tag, message);
        }
    }

    public static boolean isNetworkAvailable() {
        boolean isNetworkAvailable = false;
        // False when there is no app context, no connectivity service or no active network.
        if (AppContext.getContext() != null) {
            ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo netinfo = cm.getActiveNetworkInfo();
                isNetworkAvailable = (netinfo != null && netinfo.isAvailable());
            }
        }

        return isNetworkAvailable;
    }

    private static Reporter getReporter() {
        // Looked up anew on each call rather than kept in a field.
        return KnightProtocol.getInstance().getService().getReporter();
    }

    public static int toUnsignedInt(byte value) {
        // Masking with 0xff drops sign extension: byte -119 becomes 137, the DEAD_BOLTED_NEW
        // value.
        return value & 0xff;        // java's int is signed, its size is 4 byte
    }
}
