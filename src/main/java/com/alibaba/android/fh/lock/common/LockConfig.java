/*
 * Process-wide lock settings held in static fields, with defaults that loadManufactureConfig
 * partly replaces from SecurityKeyManager extra data. Other classes read these fields directly, so
 * the load should run before SdkManagerHelper starts the SDK with these credentials and the base
 * URL.
 */
package com.alibaba.android.fh.lock.common;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.commons.utils.StringUtils;

public class LockConfig {

    public static long manufactureWalletId;

    public static String manufactureUser;

    public static String manufacturePassword;

    /**
     * 3600000 ms is one hour.
     */
    public static int updateIntervalMs = 3600000;

    public static String hotelId;

    public static String room;

    public static String manufacturer = "SAFLOK";

    public static String apiBaseUrl = "https://api.legicconnect.cn/public";

    // When set, LockUtils.throwIfLcuDebug() throws in LCU mode.
    public static boolean failFast = true;

    public static Mode mode = Mode.LCU;

    public static boolean loadManufactureConfig() {
        try {
            // A missing value reaches parseLong as null, which also throws NumberFormatException,
            // so it too ends up as 0.
            manufactureWalletId = Long.parseLong(SecurityKeyManager.getInstance().getExtraData("manufactureWalletId"));
        } catch (NumberFormatException e) {
            manufactureWalletId = 0;
        }
        manufactureUser = SecurityKeyManager.getInstance().getExtraData("manufactureUser");
        manufacturePassword = SecurityKeyManager.getInstance().getExtraData("manufacturePassword");
        // The lock backend this machine's settings name, if any, in place of the built-in one.
        String baseUrl = SecurityKeyManager.getInstance().getExtraData("lockApiBaseUrl");
        if (!StringUtils.isEmpty(baseUrl)) {
            apiBaseUrl = baseUrl;
        }
        // True only with a nonzero wallet id and a non-null user and password; empty strings still
        // count as present.
        return (manufactureWalletId != 0 && manufactureUser != null && manufacturePassword != null);
    }

    public enum Mode {
        LCU,
        DEVICE;
    }
}
