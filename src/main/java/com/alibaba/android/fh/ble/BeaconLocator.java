/*
 * Starts BLE beacon location in one of the LocationType modes by starting the peripheral-mode
 * service, a central scan, or both, and reports whether a mode was started.
 */
package com.alibaba.android.fh.ble;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.commons.utils.CommonUtil;

/**
 * <p> beacon定位统一入口
 */
public class BeaconLocator {

    /**
     * 根据定位方式切换定位功能
     */
    public static boolean locate(Context context, String userId, LocationType locationType) {
        // Starts as true so ALL, and DEFAULT_MODE when the peripheral starts, report success
        // without a further check.
        boolean isOpen = true;
        if (context == null) {
            return false;
        }

        if (locationType == null) {
            locationType = LocationType.DEFAULT_MODE;
        }

        CommonUtil.initialize();

        switch (locationType) {
            case CENTER:
                isOpen = startCentral();
                break;
            case PERIPHERAL:
                isOpen = startPeripheral(context, userId);
                break;
            case ALL:
                startCentral();
                startPeripheral(context, userId);
                break;
            case DEFAULT_MODE:   // 首先会启动外设
                // Central scanning is the fallback only when peripheral mode can't start, e.g.
                // below API 21.
                if (!startPeripheral(context, userId)) {
                    isOpen = startCentral();
                }
                break;
        }
        return isOpen;
    }


    /**
     * 开启外设模式
     */
    private static boolean startPeripheral(Context context, String userId) {
        // Checks API 21 or higher and multiple-advertisement support on the app-wide context's
        // adapter; the passed context only goes on to PeripheralServiceConnector.start.
        if (Build.VERSION.SDK_INT >= 21 &&
                BluetoothHelper.isBleAdvertisingSupported(AppContext.getContext())) {
            PeripheralServiceConnector.start(context, userId);
            return true;
        }
        return false;
    }

    /**
     * 开启中心模式
     */
    private static boolean startCentral() {
        // No listener is passed, and this always reports true.
        CentralServiceConnector.startScan(null, 2000);
        return true;
    }

}
