package com.telmerex.mobile.sdk.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telmerex.mobile.sdk.error2.RfInterfaces;
import com.telmerex.mobile.sdk.model.Platform;

/**
 * Description of this device as the SDK stores it: maker, model, OS version, platform, and which
 * RF interfaces its hardware offers (BLE, NFC host card emulation).
 */
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getProfileText() {
        return Build.MANUFACTURER;
    }

    public String getSecondaryProfileText() {
        return Build.MODEL;
    }

    public String getTaggedText() {
        return Build.VERSION.RELEASE;
    }

    public String getSettingText() {
        // The label is fixed and does not depend on the device.
        return Platform.ANDROID.getLabel();
    }

    public RfInterfaces getRfInterfaces() {
        // Asked on each call. This reports hardware support only, not whether Bluetooth or NFC is
        // switched on.
        PackageManager pm = context.getPackageManager();
        return new RfInterfaces(pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE),
                pm.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION));
    }
}
