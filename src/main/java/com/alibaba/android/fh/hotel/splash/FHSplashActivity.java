/*
 * Runs the launch screen: it checks the phone-state permission, runs app initialization, and then
 * shows a first-launch notice or leaves straight away. Leaving goes through finishSplash, which
 * reports the splash duration. It then opens the intent's openUrl target if that matches
 * PAGE_ROOT, or else opens FHMainActivity. When the notice is shown, its onFinish callback removes
 * it and only then calls finishSplash. authorizedView is non-null exactly while the notice is
 * attached, and both onFinish and onBackPressed rely on that.
 */
package com.alibaba.android.fh.hotel.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.commons.utils.ToastUtils2;
import com.alibaba.android.hotel.FHMainActivity;
import com.alibaba.android.hotel.HotelTracker;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.android.fh.hotel.notice.NoticeAuthorizedView;
import com.alibaba.android.fh.hotel.startup.AppInitializer;
import com.alibaba.android.fh.uikit.activity.FHToolbarActivity;
import com.taobao.android.nav.Nav;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FHSplashActivity extends FHToolbarActivity implements NoticeAuthorizedView.FinishListener, EasyPermissions.PermissionCallbacks {

    private static String TAG = FHSplashActivity.class.getSimpleName();

    /** Where the app's own pages live (FHMainActivity's home page); a link opens no other page. */
    private static final String PAGE_ROOT = "https://web.guestportal.example/";

    /**
     * Set in initApp, so the reported splash time excludes the permission prompt but includes any
     * time the notice stays on screen.
     */
    private long startTime;
    /**
     * Created lazily by showAuthorizationNotice and cleared in onFinish once it is removed from
     * the layout.
     */
    private NoticeAuthorizedView authorizedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar(true);
        setContentView(ResourceIds.LayoutResourceIds.fh_splash_activity);
        preparePermission();
    }

    /**
     * EasyPermissions calls this method again once request 2222 is fully granted, which is why
     * onPermissionsGranted can stay empty; the request code below must match.
     */
    @AfterPermissionGranted(2222)
    private void preparePermission() {

        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            initApp();
        } else {
            EasyPermissions.requestPermissions(this,
                    String.format("%s需要获取您的打电话权限，否则应用将无法正常使用", this.getString(ResourceIds.StringRes.app_name)),
                    2222, Manifest.permission.READ_PHONE_STATE);
        }
    }

    private void initApp() {
        startTime = System.currentTimeMillis();
        AppInitializer.init(getApplication());

        // Posting the check with a 10 ms delay lets onCreate return before the notice is attached
        // or the activity finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!showAuthorizationNotice()) {
                    finishSplash();
                }
            }
        }, 10);

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Any denial closes the splash, so the app does not start without the permission.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils2.showShort(getString(ResourceIds.StringRes.fh_no_auth_tips));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to EasyPermissions, which then calls onPermissionsDenied or re-runs
        // the annotated preparePermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private boolean handleOpenUrl() {
        Intent intent = this.getIntent();
        if (intent != null && intent.getData() != null) {
            String targetUrl = intent.getData().getQueryParameter("openUrl");
            // Both conditions must hold. For example, data ending in ?openUrl= followed by a
            // PAGE_ROOT address is navigated to, while an empty or other-prefixed value returns
            // false and the caller opens the main page.
            if (!TextUtils.isEmpty(targetUrl) && targetUrl.startsWith(PAGE_ROOT)) {
                Nav.a(this).a(targetUrl);
                finish();
                return true;
            }
        }
        return false;
    }

    private void goToMain() {
        Intent intent = new Intent(this, FHMainActivity.class);
        // If FHMainActivity is already in the task, the activities above it are cleared rather
        // than stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 显示温馨提示页面
     *
     * @return true:首次显示 false:已经显示过或无法显示
     */
    private boolean showAuthorizationNotice() {
        boolean shown = false;
        boolean hadAuthorized = NoticeAuthorizedView.checkHadAuthorized(this);
        if (!hadAuthorized) {
            long currentTimeMillis = System.currentTimeMillis();
            if (authorizedView == null) {
                authorizedView = new NoticeAuthorizedView(this);
            }
            ViewGroup parent = (ViewGroup) findViewById(ResourceIds.IdResources.fh_flash_activity);
            // If the container is not a LinearLayout, shown stays false, so the caller finishes
            // the splash without the notice.
            if (parent instanceof LinearLayout) {
                parent.addView(authorizedView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                authorizedView.onCreateView();
                authorizedView.onStart();
                shown = true;
            }
            // The load time is measured and reported whenever authorization was missing, even if
            // the view could not be attached.
            long duration = System.currentTimeMillis() - currentTimeMillis;
            HotelTracker.reportLaunchDuration("authorizedInit", duration);
            AliHaInitializer.error("FHAppTime", "首次温馨提示加载时间:" + duration);
        }
        return shown;
    }

    @Override
    public void onFinish() {
        // The null check makes a repeated callback a no-op, so finishSplash runs once per notice.
        if (authorizedView != null) {
            ViewGroup parent = (ViewGroup) findViewById(ResourceIds.IdResources.fh_flash_activity);
            parent.removeView(authorizedView);
            authorizedView = null;
            finishSplash();
        }
    }

    private void finishSplash() {
        long duration = System.currentTimeMillis() - startTime;
        AliHaInitializer.error("FHAppTime", "启动页时间：" + duration);
        HotelTracker.reportLaunchDuration("splashLaunch", duration);

        // The deep link is checked only after timing is reported, so both exit routes record the
        // same measurement.
        final boolean handledUrl = handleOpenUrl();
        if (!handledUrl) {
            goToMain();
        }
    }

    /**
     * The back key is ignored while the notice is attached, so the user must close it through its
     * own callback.
     */
    @Override
    public void onBackPressed() {
        // 隐私授权没有返回键
        if (authorizedView == null) {
            super.onBackPressed();
        }
    }
}
