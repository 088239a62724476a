/*
 * Boots the app process. On create, all setup depends on the security key store initialising
 * first. It then configures the network client, device identity, crash and log reporting, the
 * config center, analytics, push, account, lock and app-level SDKs in a fixed order, because later
 * steps read values set by earlier ones. If the key store fails, a toast is shown and user data is
 * cleared five seconds later. In both branches, the cold-start time measured from app_start_time
 * is reported at the end.
 */
package com.alibaba.android.hotel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import anet.channel.util.ALog;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.aliha.InitResultListener;
import com.alibaba.android.fh.aliha.PluginInitResult;
import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.commons.utils.ActivityHelper;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.commons.utils.ApplicationUtils;
import com.alibaba.android.fh.commons.utils.DeviceUtils;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.config.ConfigCenter;
import com.alibaba.android.fh.dns.HttpDnsManager;
import com.alibaba.android.fh.env.AndroidProtocolConfig;
import com.alibaba.android.fh.env.HttpClientProvider;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.hotel.lock.LockInitializer;
import com.alibaba.android.fh.hotel.startup.AppInitializer;
import com.alibaba.android.fh.hotel.startup.SdkInitializer;
import com.alibaba.android.fh.login.AccountLoginProvider;
import com.alibaba.android.fh.login.OpenAccountHelper;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.android.fh.push.PushManager;
import com.alibaba.android.fh.push.listener.RegisterCallback;
import com.alibaba.android.fh.lock.FHLockManager;
import com.alibaba.ha.adapter.AliHaConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户端 Application
 */
public class FHApplication extends Application {


    /**
     * Wall-clock time in ms, set at the top of onCreate; it is 0 before then.
     */
    public static long app_start_time = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        app_start_time = System.currentTimeMillis();

        // 初始化AppContext
        AppContext.init(this);
        // Every other initialisation depends on this call; the app key, the secrets and the tlog
        // key read below all come from this manager.
        if (SecurityKeyManager.getInstance().init(this)) {
            // 其他初始化操作
            HttpDnsManager.getInstance().init(this);
            // These static hooks on FHClient are assigned before init3 is called; envProvider is
            // read again below for the channel and the user agent.
            FHClient.envProvider = new AndroidProtocolConfig();

            FHClient.clientFactory = new HttpClientProvider();
            FHClient.userProtocol = new AccountLoginProvider();
            FHClient.websocketEnabled = true;
            // 初始化FHClient
            FHClient.init3(this, null);

            // The device app key is set before the AliHa setup below, which reads it back through
            // DeviceUtils.getAppKey as osn.
            DeviceUtils.setAppKey(SecurityKeyManager.getInstance().getAppKey());
            DeviceUtils.setAppSecret(SecurityKeyManager.getInstance().getAppSecret());
            DeviceUtils.setChannel(FHClient.envProvider.getChannel(this));

            // 初始化AliHa
            String channel = FHClient.envProvider.getChannel(this);
            String osn = DeviceUtils.getAppKey();
            String userAgent = FHClient.envProvider.getUserAgent(this);
            // Through buildAliHaConfig, the user agent string fills the config's appVersion slot;
            // the result listener ignores the plugin results it is given.
            AliHaInitializer.init(buildAliHaConfig(osn, channel, userAgent, this), SecurityKeyManager.getInstance().getTlogPublishKey(), ActivityHelper.getCurrentActivityName(), new InitResultListener() {
                @Override
                public void onResult(List<PluginInitResult> list) {

                }
            });


            // 初始化 ApplicationUtils
            ApplicationUtils.init(this);

            // 配置中心
            ConfigCenter.init(this);

            // 埋点
            AnalyticsHelper.init2(this, SecurityKeyManager.getInstance().getUtAppKey(), SecurityKeyManager.getInstance().getUtAppSecret(), userAgent, channel);

            // push
            PushManager.getInstance().register(this, new RegisterCallback() {

                @Override
                public void onSuccess(String message) {
                    // After a successful registration, this stores the push token, registers the
                    // lock account, and reports success with the device id both to analytics and
                    // to the AliHa channel through its error method.
                    DeviceUtils.setPushToken(PushManager.getInstance().getMessageService().getPushToken());
                    FHLockManager.getInstance().registerAccount();
                    String utdid = DeviceUtils.getDeviceId();
                    Map<String, String> params = new HashMap<>();
                    params.put(HotelTracker.PARAM_KEY, utdid);
                    AnalyticsHelper.sendCustomHit(HotelTracker.EVENT_NAME_SUCCESS, HotelTracker.PAGE_NAME, params);
                    AliHaInitializer.error(HotelTracker.PAGE_NAME, "push初始化成功deviceId:" + utdid);
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // A failure is logged and sent to analytics with no parameters, while the
                    // error code and message go to the AliHa channel.
                    LogUtil.warn("push初始化失败" + errorCode + errorMessage);
                    AnalyticsHelper.sendCustomHit(HotelTracker.EVENT_NAME_FAIL, HotelTracker.PAGE_NAME, null);

                    AliHaInitializer.error(HotelTracker.PAGE_NAME, "push初始化失败" + errorCode + errorMessage);
                }
            });

            // 禁用网络库的日志输出
            ALog.setPrintLog(false);

            // 初始化一账通
            OpenAccountHelper.init(this);
            // 初始化锁 SDK
            LockInitializer.init(this);
            // app 内初始化
            AppInitializer.init(this);

            // LogUtil output is switched off only after the initialisers above have already run.
            LogUtil.getInstance().setEnabled(false);

            // 初始化 SDK
            SdkInitializer.init(this);

        } else {
            // Without the keys none of the setup above runs: the user is warned, and user data is
            // cleared after 5000 ms through a Handler on the thread running onCreate.
            Toast.makeText(this, "安全黑匣子初始化失败5秒后将关闭该应用，请尝试重新打开", Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DeviceUtils.clearUserData();
                }
            }, 5000);
        }
        //埋点应用冷启动耗时
        long durTime = System.currentTimeMillis() - app_start_time;
        // Cold-start duration measured from app_start_time, sent to the AliHa channel and to
        // HotelTracker under EVENT_TIME_LAUNCH; it is reported even when the key store failed.
        AliHaInitializer.error(HotelTracker.PAGE_TIME, "应用初始化时间：" + durTime);

        HotelTracker.reportLaunchDuration(HotelTracker.EVENT_TIME_LAUNCH, durTime);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex right after the base context attaches and before onCreate, so classes
        // held in secondary dex files can load during startup.
        MultiDex.install(this);
    }

    /**
     * Fills an AliHaConfig from the arguments and uses the application as both its application and
     * its context.
     */
    private AliHaConfig buildAliHaConfig(String appKey, String channel, String appVersion, Application application) {
        AliHaConfig config = new AliHaConfig();
        config.isAliyunos = false;
        config.appKey = appKey;
        config.channel = channel;
        config.appVersion = appVersion;
        config.application = application;
        config.context = application;
        return config;
    }

}
