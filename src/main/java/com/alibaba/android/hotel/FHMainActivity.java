/*
 * Hosts the home screen: a full-screen web view that loads a fixed home URL, covered at launch by
 * a splash image that plays a four-frame animation with a fade. The splash hides the web view
 * until its 3200 ms timer ends or onHomePageShown is called, and the location permission prompt
 * waits for the same duration. Lifecycle, result and back-key events are forwarded to the web
 * view, cast by its concrete type, and lifecycle changes are also posted to the page as
 * notifications. An AppFront broadcast replays the splash while this screen is on top.
 */
package com.alibaba.android.hotel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVWebView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.browser.view.FHWVErrorView;
import com.alibaba.android.fh.commons.utils.ActivityHelper;
import com.alibaba.android.fh.hotel.location.LocationPermissionHelper;
import com.alibaba.android.fh.uikit.activity.FHToolbarActivity;
import com.uc.webview.export.WebView;

import pub.devrel.easypermissions.EasyPermissions;

public class FHMainActivity extends FHToolbarActivity implements FHWVErrorView.ReloadListener {

    String defaultUrl = "https://mobile.shopportal.example/fh/unicorn.html?__webview_fh_options=%7B%22hidebar%22%3A%20%22true%22%2C%20%22hideStatusBar%22%3A%20%22true%22%2C%20%22closeBounces%22%3A%20%22true%22%2C%20%22showIndicator%22%3A%20%22false%22%7D#/home";

    private ImageView flashView;
    private IWVWebView webView;
    private AnimationDrawable flashDrawable;
    /**
     * Sum of the splash frame durations in ms, computed once when the drawable is first built; it
     * stays 0 until startFlash runs.
     */
    private long flashDuration = 0;
    private AlphaAnimation fadeAnimation;
    private LocationPermissionHelper locationHelper;
    private long pageStartTime;//记录页面时间

    private String homeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar(true); // 隐藏toolbar
        // The layout has to be set before initViews looks up the splash image and the web view.
        setContentView(ResourceIds.LayoutResourceIds.fh_c4homepage_act);

        initViews();

        // 获取url
        homeUrl = "https://web.guestportal.example/fh/unicorn.html?__webview_fh_options=%7B%22hidebar%22%3A%20%22true%22%2C%20%22hideStatusBar%22%3A%20%22true%22%2C%20%22closeBounces%22%3A%20%22true%22%2C%20%22showIndicator%22%3A%20%22false%22%7D#/home";

        // The page begins loading while the splash still covers the web view; pageStartTime is
        // stamped inside loadUrl.
        loadUrl(homeUrl);

        //启动闪屏
        startFlash();

        // The helper is created after startFlash, so flashDuration is already 3200 when the
        // delayed permission request is scheduled below; with 0 it would run at once.
        locationHelper = new LocationPermissionHelper(this);

        //闪屏结束之后，再去获取定位授权
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                locationHelper.onLoginSuccess();
            }
        }, flashDuration);

        if (webView != null) {
            // Tells the page through a standard event that the activity was created; the event
            // name comes from a string resource.
            WVStandardEventCenter.postNotificationToJS(webView, getString(R.string.fh_wv_on_create), null);
        }

        registerAppFrontReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        locationHelper.onResume();

        if (webView != null) {
            // The interface has no resume call, so the view is cast to whichever concrete class
            // the layout produced.
            if(webView instanceof WVUCWebView){
                ((WVUCWebView)webView).onResume();
            }else{
                ((WVWebView)webView).onResume();
            }

            WVStandardEventCenter.postNotificationToJS(webView, getString(R.string.fh_wv_on_resume), null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationHelper.onPause();

        if (webView != null) {
            if(webView instanceof WVUCWebView){
                ((WVUCWebView)webView).onPause();
            }else{
                ((WVWebView)webView).onPause();
            }
            WVStandardEventCenter.postNotificationToJS(webView, getString(R.string.fh_wv_on_pause), null);
        }
        // Leaving the screen ends any running splash and reveals the web view.
        stopFlash();
    }

    @Override
    protected void onDestroy() {
        locationHelper.unregisterReceiver();

        if (webView != null) {
            // The page is notified first, while the view still exists, and only then destroyed.
            WVStandardEventCenter.postNotificationToJS(webView, getString(R.string.fh_wv_on_destroy), null);
            if(webView instanceof WVUCWebView){
                ((WVUCWebView)webView).destroy();
            }else{
                ((WVWebView)webView).destroy();
            }
        }

        if (appFrontReceiver != null) {
            try {
                // Any error from unregistering is swallowed so teardown still reaches
                // super.onDestroy.
                unregisterReceiver(appFrontReceiver);
            } catch (Exception e) {
            }
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to EasyPermissions, with locationHelper as the object that
        // receives its callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, locationHelper, this);
    }

    private void loadUrl(String url) {
        // UC web views get media autoplay allowed and the shared WebViewHelper setup, with this
        // activity passed as both of its extra arguments.
        if (webView instanceof WVUCWebView) {
            ((WVUCWebView) webView).getSettings().setMediaPlaybackRequiresUserGesture(false);
            WebViewHelper.setupWebView((WVUCWebView) webView, this, this);
        }
        // Start of the page-load timer that onHomePageShown reads; it is set even when url or
        // webView is null.
        pageStartTime = System.currentTimeMillis();
        if (url != null && webView != null) {
            webView.loadUrl(url.toString());
        }

    }

    private void initViews() {
        flashView = (ImageView) findViewById(ResourceIds.IdResources.fh_flash_iv);
        webView = (IWVWebView) findViewById(ResourceIds.IdResources.fh_homepage_wv);
    }

    /**
     * Called from onCreate and again from the AppFront receiver; a repeat call stops and restarts
     * the existing drawable instead of building a new one.
     */
    private void startFlash() {
        flashView.setVisibility(View.VISIBLE);
        flashView.bringToFront();

        ((WebView) webView).setVisibility(View.INVISIBLE);
        //闪屏动画
        if (flashDrawable == null) {
            flashDrawable = new AnimationDrawable();

            flashDrawable.addFrame(getResources().getDrawable(ResourceIds.DrawableIds.flash_one), 800);
            flashDrawable.addFrame(getResources().getDrawable(ResourceIds.DrawableIds.flash_two), 800);
            flashDrawable.addFrame(getResources().getDrawable(ResourceIds.DrawableIds.flash_three), 800);
            flashDrawable.addFrame(getResources().getDrawable(ResourceIds.DrawableIds.flash_four), 800);
            flashDrawable.setOneShot(true);

            // Four frames of 800 ms give a flashDuration of 3200; this runs only on the first
            // build, so the total is never added twice.
            for (int i = 0; i < flashDrawable.getNumberOfFrames(); i++) {
                flashDuration += flashDrawable.getDuration(i);
            }

            flashView.setImageDrawable(flashDrawable);
        } else {
            flashDrawable.stop();
        }

        // The splash hides itself after flashDuration even if onHomePageShown is never called.
        flashView.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopFlash();
            }
        }, flashDuration);
        flashDrawable.start();

        //闪屏闪烁
        if (fadeAnimation == null) {
            // Fades from full to half opacity over 800 ms, repeated 4 more times (5 runs, 4000 ms
            // in all), restarting from full opacity each time.
            fadeAnimation = new AlphaAnimation(1, 0.5f);
            fadeAnimation.setDuration(800);
            fadeAnimation.setRepeatCount(4);
            fadeAnimation.setRepeatMode(AlphaAnimation.RESTART);
        }
        flashView.setAnimation(fadeAnimation);
        fadeAnimation.start();
    }

    /**
     * Measures the page load from pageStartTime (a stamp at 1000 and a call at 2500 give 1500 ms),
     * reports it to the AliHa channel and HotelTracker, restarts the timer, and hides the splash
     * early.
     */
    public void onHomePageShown() {
        long startPageDuration = System.currentTimeMillis() - pageStartTime;
        AliHaInitializer.error(HotelTracker.PAGE_TIME, "首页h5加载时间:" + startPageDuration);
        pageStartTime = System.currentTimeMillis();
        HotelTracker.reportLaunchDuration(HotelTracker.PAGE_TIME_HOMEPAGE, startPageDuration);
        stopFlash();
    }

    /**
     * Cancels both animations, brings the web view forward and shows it, then removes the splash
     * image; it runs from the timer, from onHomePageShown and from onPause.
     */
    private void stopFlash() {
        if (flashDrawable.isRunning() && flashDrawable != null) {
            flashDrawable.stop();
        }

        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
        ((WebView) webView).bringToFront();
        ((WebView) webView).setVisibility(View.VISIBLE);
        flashView.clearAnimation();
        flashView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The web view gets the first chance to go back; the default back action runs only when
        // there is no view or back() returns false.
        if (webView == null || !webView.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here only for a UC web view with history; any other case falls
        // through to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView instanceof WVUCWebView && ((WVUCWebView) webView).canGoBack()) {
            webView.back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Activity results are passed on to the web view, cast to its concrete type.
        if (webView != null) {
            if(webView instanceof WVUCWebView){
                ((WVUCWebView)webView).onActivityResult(requestCode, resultCode, intent);
            }else{
                ((WVWebView)webView).onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    public LocationPermissionHelper getLocationHelper() {
        return locationHelper;
    }

    /**
     * Handles the AppFront action registered in onCreate; it replays the splash only when the top
     * activity's simple class name contains this class's simple name.
     */
    private BroadcastReceiver appFrontReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("AppFront".equals(intent.getAction()) && ActivityHelper.getTopActivity().getClass().getSimpleName().contains(FHMainActivity.this.getClass().getSimpleName())) {
                // 应用回到前台且当前为首页时，启动闪屏动画
                startFlash();
            }
        }

    };

    @Override
    public void onReload() {
        // Only UC web views reload here; other view types ignore the request.
        if (webView != null && webView instanceof WVUCWebView) {
            ((WVUCWebView) webView).reload();
        }
    }

    /**
     * Registered once in onCreate and unregistered in onDestroy.
     */
    private void registerAppFrontReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("AppFront");
        registerReceiver(appFrontReceiver, filter);
    }
}
