/*
 * Keeps one shared registry, built on the first getInstance call. Its constructor passes a fixed
 * set of JS bridge names and classes through registerBridge to o.a, maps Base.openWindow onto
 * FHBase.openWindow, and hands a new FHWVEventListener to android.taobao.windvane.f.d.a(). All of
 * this happens once, during construction. Callers may later pass more bridges through
 * registerBridge, and the two-argument form always sends cached as false.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.api.WVCamera;
import android.taobao.windvane.jsbridge.api.d;
import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.o;

public class PluginRegistry {

    /**
     * Each new instance starts with this false, so the constructor body runs on creation; it is
     * set to true only after every step has finished.
     */
    private boolean registered;

    private PluginRegistry() {
        if (!registered) {

            d.a();
            registerBridge("FHServer", FHNetworkBridge.class);
            registerBridge("FHAppSettings", FHAppSettingsBridge.class);
            registerBridge("FHStorage", FHStorageBridge.class);
            registerBridge("FHNavBar", FHNavBarBridge.class);
            registerBridge("FHBase", FHOpenUrlBridge.class);
            registerBridge("FHTrack", FHTrackBridge.class);
            registerBridge("FHPush", FHPushBridge.class);
            registerBridge("FHAnalytic", FHAnalyticBridge.class);
            // This name comes from the bridge's own constant instead of a literal, so the name
            // stays in step with FHWebSocketBridge.
            registerBridge(FHWebSocketBridge.PLUGIN_NAME, FHWebSocketBridge.class);
            registerBridge("FHDeviceInfo", FHDeviceInfoBridge.class);
            registerBridge("FHSessionData", FHSessionDataBridge.class);
            registerBridge("FHUser", FHUserBridge.class);
            registerBridge("FHLocation", FHLocationBridge.class);
            registerBridge("FHLocationPermission", FHLocationPermissionBridge.class);
            registerBridge("FHPermission", FHPermissionBridge.class);
            // The camera name points at WindVane's WVCamera class directly, not at an FH bridge
            // class.
            registerBridge("FHCamera", WVCamera.class);
            registerBridge("FHScanCode", FHScanQRCodeBridge.class);
            registerBridge("FHCrash", FHCrashBridge.class);
            registerBridge("FHUploader", FHUploaderBridge.class);
            // 将 Base.openWindow 转到 FHBase.openWindow
            o.a("Base", "openWindow", "FHBase", "openWindow");
            android.taobao.windvane.f.d.a().a(new FHWVEventListener());
            registered = true;
        }
    }

    public static PluginRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Passes cached as false and otherwise does the same as the three-argument overload.
     */
    public void registerBridge(String pluginName, Class<? extends e> bridgeClass) {
        registerBridge(pluginName, bridgeClass, false);
    }

    public void registerBridge(String pluginName,
                               Class<? extends e> bridgeClass, boolean cached) {
        o.a(pluginName, bridgeClass, cached);
    }

    /**
     * The JVM initializes this holder only when getInstance first reads INSTANCE, so the private
     * constructor runs lazily and only once, even if threads race on the first call.
     */
    private static class InstanceHolder {
        private static PluginRegistry INSTANCE = new PluginRegistry();
    }
}
