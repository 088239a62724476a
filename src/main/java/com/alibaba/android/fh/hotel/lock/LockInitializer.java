/*
 * Sets up Bluetooth door opening at startup. It puts the lock config in device mode with fail-fast
 * off and an environment-dependent hotel id, registers the WindVane service, initializes the lock
 * manager without a callback, then registers FHAccountReceiver for login and logout. A null
 * context skips all of it.
 */
package com.alibaba.android.fh.hotel.lock;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.alibaba.android.fh.env.DeviceProtocol;
import com.alibaba.android.fh.lock.FHLockCallback;
import com.alibaba.android.fh.lock.FHLockManager;
import com.alibaba.android.fh.lock.common.LockConfig;
import com.alibaba.android.fh.lock.wv.FHLockWVService;

/**
 * 蓝牙开门初始化
 *
 */

public class LockInitializer {


    public static void init(Context context) {
        if (context != null) {
            // 设备模式
            LockConfig.failFast = false;
            LockConfig.mode = LockConfig.Mode.DEVICE;
            // The online environment gets "1"; every other environment gets "pre1".
            LockConfig.hotelId = (DeviceProtocol.isOnlineEnv()) ? "1" : "pre1";
            // 注册WindVane服务
            FHLockWVService.init();
            // 初始化锁
            FHLockManager.getInstance().init((FHLockCallback) null);
            // 登录广播
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.alibaba.android.fh.loginSuccess");
            filter.addAction("com.alibaba.android.fh.logout");
            // From Android 13, the receiver is registered as not exported, so broadcasts from
            // other apps do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(new FHAccountReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(new FHAccountReceiver(), filter);
            }
        }
    }
}
