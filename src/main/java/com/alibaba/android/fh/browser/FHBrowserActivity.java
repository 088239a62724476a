/*
 * Hosts one lazily created WVUCWebView that loads the intent's data URI once READ_PHONE_STATE is
 * granted, and finishes the activity if the permission is denied. Window look comes from a JSON
 * options query parameter parsed into WebViewFHOptions, or else from a topbar query parameter, and
 * is applied again on each resume. loadUri is the shared entry point for three sources: the
 * starting intent, local broadcasts that carry a new URL, and push messages on one topic, which
 * become a javascript: call into the page. Lifecycle callbacks are passed on to the web view and
 * announced to page scripts through WVStandardEventCenter. The push subscription and receiver
 * registered in onCreate are released in onDestroy.
 */
package com.alibaba.android.fh.browser;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.taobao.windvane.webview.WVWebView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.android.fh.browser.client.WebViewClientFactory;
import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.browser.view.FHWVErrorView;
import com.alibaba.android.fh.commons.utils.DisplayUtils;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.ToastUtils2;
import com.alibaba.android.fh.commons.utils.WindowUtils;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.android.fh.push.PushManager;
import com.alibaba.android.fh.push.listener.MessageListener;
import com.alibaba.android.fh.uikit.activity.FHToolbarActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity hosting a WindVane web view.
 */
public class FHBrowserActivity extends FHToolbarActivity implements FHWVErrorView.ReloadListener, MessageListener, EasyPermissions.PermissionCallbacks {

    public static final int REQUEST_READ_PHONE_STATE = 222;
    /**
     * Null until loadUri first runs, and createWebView only ever stores a WVUCWebView here; every
     * use checks for null first.
     */
    private android.taobao.windvane.webview.b webView;
    private ProgressBar progressBar;
    /**
     * Push topic whose messages onMessage forwards to the page.
     */
    public static final String H5_PUSH_TOPIC_ID = "checkIn.workFlow.statusChange";

    /**
     * Local broadcast action and extra key that other components use to make this activity load a
     * new URL in the existing web view.
     */
    public static final String ACTION_UPDATE_LOAD_URL = "com.alibaba.android.browser.url.update";
    public static final String KEY_ACTION_DATA_URL = "updateUrl";
    /**
     * Gates the back-key branch in onKeyDown; while it is false, back presses go through
     * onBackPressed.
     */
    private boolean goBackInWebView = false;

    /**
     * Stays null when the options parameter is missing or fails to parse; every reader checks for
     * null and then falls back to defaults.
     */
    private WebViewFHOptions webViewOptions;
    public static WebViewClientFactory clientFactory;
    private String topbarHideParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info("onCreate");
        // Window options run before preparePermission, so the toolbar and window flags are set
        // before the web view replaces the content view.
        applyWindowOptions();
        preparePermission();
        PushManager.getInstance().getTopicCenter().subscribe(H5_PUSH_TOPIC_ID, this);
        LocalBroadcastManager.getInstance(this).registerReceiver(urlUpdateReceiver, new IntentFilter(ACTION_UPDATE_LOAD_URL));
        // Non-null here only when the permission was already granted and preparePermission created
        // the view in the same call.
        if (webView != null) {
            WVStandardEventCenter.postNotificationToJS(webView, getString(ResourceIds.StringRes.fh_wv_on_create), null);
        }
    }

    private void applyWindowOptions() {
        boolean hidebar = false;
        Uri data = getIntent().getData();
        if (data != null) {
            topbarHideParam = data.getQueryParameter("_c_webview_topbar_hide");
            hidebar = getString(ResourceIds.StringRes.string_true).equals(topbarHideParam);
        }
        // With options present, the non-short-circuit OR hides the toolbar if either flag is set
        // (hidebar=false, fullscreen=true gives hidden), and the topbar query value is ignored
        // here; onResume still honours it.
        hideToolbar(webViewOptions != null ? webViewOptions.hidebar | webViewOptions.fullscreen : hidebar);
        setToolbarTitle("浏览器");
        if (webViewOptions != null) {
            if (webViewOptions.fullscreen) {
                WindowUtils.applyFullScreen(this);
            }
            // An invisible page gets a fully transparent window, so the activity is present but
            // shows nothing.
            if (!webViewOptions.visible) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.alpha = 0.0f;
                getWindow().setAttributes(attrs);
            }
        }
    }

    @Override
    protected void parseWebViewOptions() {
        Uri data = getIntent().getData();
        if (data != null) {
            // The value is JSON such as {"fullscreen":true}; fields it omits keep the defaults
            // declared in WebViewFHOptions.
            String optionJSONStr = data.getQueryParameter("__webview_fh_options");
            if (!TextUtils.isEmpty(optionJSONStr)) {
                try {
                    this.webViewOptions = JSON.parseObject(optionJSONStr, WebViewFHOptions.class);
                } catch (Exception e) {
                    // On a parse error webViewOptions stays null, so the code falls back to the
                    // topbar query parameter path.
                    LogUtil.error(e);
                }
                //if option full screen, make activity full screen
                if (this.webViewOptions != null && this.webViewOptions.fullscreen) {
                    DisplayUtils.setFullScreen(this);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.info("onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.info("onStop");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.info("onResume");
        // Lays content out under the status bar and tints it; the status bar color call needs API
        // 21 or higher, hence the version check.
        if (webViewOptions != null && webViewOptions.hideStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(0x20000000);
        }
        // Applied again on every resume because applyWindowOptions only uses this parameter when
        // no options object exists.
        if (getString(ResourceIds.StringRes.string_true).equals(topbarHideParam)) {
            hideToolbar(true);
        }
        if (webViewOptions != null && webViewOptions.fullscreen) {
            WindowUtils.applyFullScreen(this);
        }
        if (webView != null) {
            // Only WVUCWebView and WVWebView are handled; the cast picks the matching lifecycle
            // call.
            if (webView instanceof WVUCWebView) {
                ((WVUCWebView) webView).onResume();
            } else {
                ((WVWebView) webView).onResume();
            }
            WVStandardEventCenter.postNotificationToJS(webView, getString(ResourceIds.StringRes.fh_wv_on_resume), null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.info("onPause");
        if (webView != null) {
            if (webView instanceof WVUCWebView) {
                ((WVUCWebView) webView).onPause();
            } else {
                ((WVWebView) webView).onPause();
            }
            WVStandardEventCenter.postNotificationToJS(webView, getString(ResourceIds.StringRes.fh_wv_on_pause), null);
        }
    }


    @Override
    protected void onDestroy() {
        LogUtil.info("onDestroy");
        PushManager.getInstance().getTopicCenter().unsubscribe(H5_PUSH_TOPIC_ID, this);
        if (webView != null) {
            // The destroy notice is posted before the view is destroyed, while page scripts can
            // still receive it.
            WVStandardEventCenter.postNotificationToJS(webView, getString(ResourceIds.StringRes.fh_wv_on_destroy), null);
            if (webView instanceof WVUCWebView) {
                ((WVUCWebView) webView).destroy();
            } else {
                ((WVWebView) webView).destroy();
            }
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(urlUpdateReceiver);
        // super.onDestroy runs last, after the subscription, web view and receiver have been
        // released.
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Without the phone-state permission the page is never loaded, so the activity closes instead
     * of showing an empty screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils2.show("由于未允许权限所以该功能无法使用");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results on to EasyPermissions triggers the granted/denied callbacks and the
        // re-run of the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_READ_PHONE_STATE)
    private void preparePermission() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE};
        // When granted, WindVane is initialised before the first loadUri so the view is created on
        // an initialised engine; otherwise the request is shown and loading waits for the grant.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //load h5 content
            WebViewHelper.initWindVane();
            loadUri(getIntent().getData());
        } else {
            EasyPermissions.requestPermissions(this, "需要读取设备状态权限", REQUEST_READ_PHONE_STATE, perms);
        }
    }

    // load web content
    private void loadUri(Uri uri) {
        // Creates and sets up the view only on the first call; later calls, from broadcasts or
        // push messages, reuse it.
        if (webView == null) {
            createWebView();
            if (webView instanceof WVUCWebView) {
                WVUCWebView ucWebView = (WVUCWebView) webView;
                ucWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                WebViewHelper.setupWebView(ucWebView, this, this);
            }
        }
        // A null URI, such as an intent without data, still creates the view but loads nothing.
        if (uri != null) {
            webView.loadUrl(uri.toString());
        }
    }

    /**
     * init webview
     */
    private void createWebView() {
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WVUCWebView webView = new WVUCWebView(this);
        progressBar = new ProgressBar(this);
        layout.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        layout.addView(progressBar, params);
        progressBar.setVisibility(View.GONE);
        // The field is assigned before setContentView, so the view is in place once the layout is
        // shown.
        this.webView = webView;
        setContentView(layout);
    }

    // notify h5 page
    @Override
    public void onMessage(String topicId, JSONObject data) {
        // The payload is put into the page as a JSON literal: data {"a":1} becomes
        // javascript:onReceiveNotification({"a":1}), calling a function the page must define.
        String jsData = JSON.toJSONString(data);
        LogUtil.debug("topicId : " + topicId + ", data: " + jsData);
        loadUri(Uri.parse("javascript:onReceiveNotification(" + jsData + ")"));
    }

    @Override
    public void onBackPressed() {
        // back() reports whether the web view navigated back; if it did not, or there is no view,
        // the default behaviour closes the activity.
        if (webView == null || !webView.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (goBackInWebView && keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView instanceof WVUCWebView && ((WVUCWebView) webView).canGoBack()) {
            webView.back();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are passed on so pages that started another activity get its result.
        if (webView != null) {
            if (webView instanceof WVUCWebView) {
                ((WVUCWebView) webView).onActivityResult(requestCode, resultCode, intent);
            } else {
                ((WVWebView) webView).onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onReload() {
        // Reload from the error view only acts on a WVUCWebView; with no view, nothing happens.
        if (webView != null && webView instanceof WVUCWebView) {
            WVUCWebView ucWebView = (WVUCWebView) webView;
            ucWebView.reload();
        }
    }

    /**
     * Created as a field initialiser, so it already exists when onCreate registers it; broadcasts
     * with a missing or empty URL are ignored.
     */
    private BroadcastReceiver urlUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_UPDATE_LOAD_URL.equals(action)) {
                String updateUrl = intent.getStringExtra(KEY_ACTION_DATA_URL);
                if (!TextUtils.isEmpty(updateUrl)) {
                    Uri uri = Uri.parse(updateUrl);
                    loadUri(uri);
                }
            }
        }
    };

    /**
     * Target type for fastjson parsing of the options query parameter; visible defaults to true so
     * an omitted key leaves the window shown.
     */
    private static class WebViewFHOptions implements Serializable {
        public boolean fullscreen;
        public boolean hidebar;
        public boolean visible = true;
        public boolean hideStatusBar;
        public boolean showLoading;
    }

}
