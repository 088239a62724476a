/*
 * Runs the one-time app setup only when the phone-state permission is held; without it nothing
 * happens and the flag stays false, so a later call tries again. With permission, it initializes
 * commons and WindVane, registers seven JS bridges by name, adds a global event listener, reports
 * the time taken, and starts AppInitTask.
 */
package com.alibaba.android.fh.hotel.startup;

import android.Manifest;
import android.app.Application;
import android.taobao.windvane.f.d;

import com.alibaba.android.fh.alipay.pay.jsbridge.PayJsbridge;
import com.alibaba.android.fh.alipay.verify.jsbridge.JSVerifyPerson;
import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.browser.plugin.PluginRegistry;
import com.alibaba.android.fh.commons.init.CommonsInitializer;
import com.alibaba.android.hotel.HotelTracker;
import com.alibaba.android.fh.hotel.plugin.FHBluetoothLocationBridge;
import com.alibaba.android.fh.hotel.plugin.FHConfigCenterBridge;
import com.alibaba.android.fh.hotel.plugin.FHFlashEventListener;
import com.alibaba.android.fh.hotel.plugin.FHHomePageBridge;
import com.alibaba.android.fh.hotel.plugin.FHOrderShareBridge;
import com.alibaba.android.fh.hotel.splash.AppInitTask;
import com.alibaba.android.fh.login.plugin.FHLoginOABridge;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 系统初始化
 *
 */

public class AppInitializer {

    /**
     * Set only at the end of a full setup, so repeated calls after success return at once.
     */
    private static boolean initialized = false;

    public final static void init(Application application) {
        if (initialized) {
            return;
        }
        // 电话权限
        boolean hasPhonePermission = EasyPermissions.hasPermissions(application, Manifest.permission.READ_PHONE_STATE);

        if (hasPhonePermission) {
            CommonsInitializer.init();

            // The reported duration covers WindVane init, bridge registration and the listener,
            // but not CommonsInitializer or AppInitTask.
            long start = System.currentTimeMillis();
            // 初始化Windvane
            WebViewHelper.initWindVane();
            // 注册插件
            PluginRegistry registry = PluginRegistry.getInstance();
            registry.registerBridge("FHAliPay", PayJsbridge.class);
            registry.registerBridge("FHVerify", JSVerifyPerson.class);
            registry.registerBridge("FHBluetoothLocation", FHBluetoothLocationBridge.class);
            registry.registerBridge("FHLoginOA", FHLoginOABridge.class);
            registry.registerBridge("FHHomePage", FHHomePageBridge.class);
            registry.registerBridge("FHConfigCenter", FHConfigCenterBridge.class);
            registry.registerBridge("FHShare", FHOrderShareBridge.class);
            // 添加全局事件监听
            d.a().a(new FHFlashEventListener());
            // 埋点
            HotelTracker.reportLaunchDuration("windvaneInit", System.currentTimeMillis() - start);
            // AppInitTask is started last, after WindVane and the bridges are in place.
            new AppInitTask(application).execute();
            initialized = true;
        }
    }

}
