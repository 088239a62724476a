/*
 * Creates and starts the Telmerex SDK manager from LockConfig credentials, turning every failure
 * into a null manager or a false result instead of an exception. createManager obtains the factory
 * instance and hands it to startManager, which can also be called on its own for an existing
 * manager.
 */
package com.alibaba.android.fh.lock.sdk;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.fh.lock.common.LockConfig;
import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManagerFactory;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.types.RfInterface;

public final class SdkManagerHelper {
    private static final String tag = SdkManagerHelper.class.getSimpleName();

    public static TelmerexMobileSdkManager createManager(Context context) {
        TelmerexMobileSdkManager manager = null;
        // A null context skips everything and returns null; a factory or start failure also yields
        // null.
        if (context != null) {
            try {
                manager = TelmerexMobileSdkManagerFactory.getInstance(context);
            } catch (TelmerexMobileSdkException e) {
                Log.e(tag, "createConnectionManager failed :" + e.getMessage());
                return null;
            }
            boolean initialized = startManager(manager);
            if (!initialized) {
                manager = null;
            }
        }
        return manager;
    }

    public static boolean startManager(TelmerexMobileSdkManager sdkManager) {
        try {
            // start runs only when the manager is not yet started; the steps below run on every
            // call.
            if (!sdkManager.isStarted()) {
                sdkManager.start(LockConfig.manufactureWalletId, LockConfig.manufactureUser, LockConfig.manufacturePassword, LockConfig.apiBaseUrl);
            }

            // BLE is switched on only in LCU mode, once the manager is registered to the backend,
            // when BLE is supported and not yet active.
            if (LockConfig.Mode.LCU.equals(LockConfig.mode) &&
                sdkManager.isRegisteredToBackend() &&
                sdkManager.isRfInterfaceSupported(RfInterface.BLE) && !sdkManager.isRfInterfaceActive(RfInterface.BLE)) {
                sdkManager.activateRfInterface(RfInterface.BLE);
            }
            sdkManager.setLcProjectAddressingMode(true);
        } catch (TelmerexMobileSdkException e) {
            Log.e(tag, "start mobileSDKManager failed " + e.getMessage());
            return false;
        }
        return true;
    }
}
