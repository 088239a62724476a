/*
 * Initialises the WindVane web container and sets up single UC web views for browser screens.
 * initWindVane runs its setup only when b_2.b() returns false. It registers a log adapter, picks
 * the ONLINE or PRE environment, fills a config from FHClient.envProvider and the app context, and
 * then runs the package-app and JS-bridge registrations in a fixed order. setupWebView tunes one
 * view's settings and its activity's soft-input mode, and attaches a client and an error view when
 * they are available.
 */
package com.alibaba.android.fh.browser.logging;

import android.app.Activity;
import android.os.Build;
import android.taobao.windvane.b_2;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.packageapp.c_2;
import android.taobao.windvane.packageapp.e;
import android.taobao.windvane.util.h;
import android.taobao.windvane.util.k;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.browser.FHBrowserActivity;
import com.alibaba.android.fh.browser.plugin.PluginRegistry;
import com.alibaba.android.fh.browser.view.FHWVErrorView;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.commons.utils.DeviceUtils2;
import com.alibaba.android.fh.commons.utils.DisplayUtils;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.utils.Constants;
import com.taobao.alivfssdk.cache.d;
import com.uc.webview.export.WebSettings;

/**
 * WindVane initialisation and web view setup helpers.
 */
public class WebViewHelper {
    public static final String TAG = "FHBrowser";
    public static final String TAG1 = "windvane";

    /**
     * Returns the store's boolean result and uses the same module and key as getEnvSetting.
     */
    public static boolean saveEnvSetting(String env) {
        return d.a().a("app_settings_module").b().a("app_env_settings", (Object) env);
    }

    public static String getEnvSetting() {
        // The stored value is cast to String, so any other stored type throws ClassCastException.
        return (String) d.a().a("app_settings_module").b().a("app_env_settings");
    }

    public static void initWindVane() {
        if (!b_2.b()) {
            k.a(new WindVaneLogAdapter());
            b_2.a(true);
            // An online setting maps to ONLINE; every other value maps to PRE.
            b_2.a(isOnlineEnv()? EnvEnum.ONLINE: EnvEnum.PRE);
            android.taobao.windvane.config.c config = new android.taobao.windvane.config.c();
            config.b = h.a(AppContext.get());
            config.c = h.b(AppContext.get());
            String appKey = FHClient.envProvider.getAppKey();
            // TextUtils.isEmpty treats both null and "" as empty, and either one falls back to the
            // fixed literal.
            config.e = TextUtils.isEmpty(appKey)?"YOUR_APP_KEY":appKey;
            config.a = FHClient.envProvider.getTtid(AppContext.get());
            // For example, an app tag of "abc" gives "fhotel_abc".
            config.g = "fhotel_" + FHClient.envProvider.getAppTag();
            config.h = FHClient.envProvider.getAppVersion(AppContext.get());
            config.i = FHClient.envProvider.getVersionCode();
            // Every config field is set before the config is handed over here.
            b_2.a(AppContext.get(), config);
            // Called only for its side effect; the returned instance is discarded.
            PluginRegistry.getInstance();
            android.taobao.windvane.a.a.a();
            // register package app config
            android.taobao.windvane.packageapp.h.registerWvPackageAppConfig(new c_2());
            e.getInstance().init(AppContext.get(), true);
            android.taobao.windvane.extra.jsbridge.b.a();
        }
    }

    public static boolean isOnlineEnv() {
        // A missing network-env entry defaults to ENV_ONLINE and so counts as online; any other
        // stored value returns false.
        return StringUtils.isEqual(DeviceUtils2.of(Constants.KEY_ENV).getString(Constants.KEY_NETWORK_ENV, Constants.ENV_ONLINE), Constants.ENV_ONLINE);
    }

    public static void logError(String errorMsg) {
        AliHaInitializer.error(TAG, errorMsg);
    }

    public static void setupWebView(WVUCWebView webView, Activity activity, FHWVErrorView.ReloadListener listener) {
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDomStorageEnabled(true);
        // setSavePassword is applied only below API level 18.
        if (Build.VERSION.SDK_INT < 18) {
            settings.setSavePassword(false);
        }
        int width = DisplayUtils.getScreenWidth();
        int height = DisplayUtils.getScreenHeight();
        // The leading space keeps the suffix apart from the existing agent; for example, a 1080 by
        // 1920 screen appends " 1080X1920".
        String extraUa = String.format(" %dX%d", width, height);
        settings.setUserAgentString(settings.getUserAgentString() + extraUa);
        settings.setNeedInitialFocus(true);

        // Core type 3 pans the window for the keyboard and other cores resize it; the keyboard
        // starts hidden in both cases.
        if (WVUCWebView.getCoreType() == 3) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // A client is set only for an FHBrowserActivity whose static factory is non-null;
        // otherwise the view keeps its current client.
        if (activity instanceof FHBrowserActivity) {
            if (FHBrowserActivity.clientFactory != null) {
                webView.setWebViewClient(FHBrowserActivity.clientFactory.createWebViewClient(activity));
            }
        }

        // A null listener means no error view is attached.
        if (listener != null) {
            webView.getWvUIModel().b(new FHWVErrorView(activity).setReloadListener(listener));
        }
    }

}
