/*
 * Starts FHSplashActivity as the launcher or a deep link would, under a FreshApp application, and
 * follows it through the phone-permission request, the consent page and the activity it opens
 * next. launch first checks that the package manager resolves the intent to the splash activity,
 * then sets that activity up. answer plays the guest's reply to the permission dialog and lets the
 * main looper run briefly. FHApplicationTest's log shows whether WindVane started, and agreeing to
 * the consent is recorded, so a later launch in the same test skips the consent page.
 */
package com.alibaba.android.fh.hotel.splash;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.extra.uc.WVUCWebView;

import com.alibaba.android.fh.browser.FHBrowserActivity;
import com.alibaba.android.fh.hotel.notice.NoticeAuthorizedView;
import com.alibaba.android.hotel.FHApplicationTest;
import com.alibaba.android.hotel.FHMainActivity;
import com.alibaba.android.hotel.FreshApp;
import com.alibaba.android.hotel.ResourceIds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher from the app's start: the phone permission, the first run's consent, a deep link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshApp.class)
public class FHSplashActivityTest {

    /**
     * The only permission the splash asks for; answer and the first test compare the request
     * against it.
     */
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};

    /**
     * The launcher as the phone starts it from the intent given.
     */
    private static FHSplashActivity launch(Intent intent) {
        // A plain activity supplies a package manager, so the intent is resolved as the system
        // would before the splash is built.
        Activity home = Robolectric.buildActivity(Activity.class).get();
        assertEquals(FHSplashActivity.class.getName(), home.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(FHSplashActivity.class, intent).setup().get();
    }

    private static Intent launcher() {
        // Main action, launcher category and the app's package, as a home screen start sends.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.alibaba.android.hotel");
    }

    /**
     * The guest answers the permission dialog.
     */
    private static void answer(FHSplashActivity splash, boolean allow) {
        // The permission request shows up as a started activity with this action, so answer fails
        // if no request was made.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        if (allow) {
            // Granting before the callback means the permission is already held when the result
            // arrives.
            shadowOf(splash.getApplication()).grantPermissions(PHONE);
        }
        // 2222 must match the request code the splash used, which
        // firstRunAsksForThePhoneThenShowsTheConsentAndGoesHomeOnAgree checks.
        splash.onRequestPermissionsResult(2222, PHONE, new int[]{allow ? PERMISSION_GRANTED : PERMISSION_DENIED});
        // 10 ms of main-looper time lets the splash's delayed follow-up work run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void firstRunAsksForThePhoneThenShowsTheConsentAndGoesHomeOnAgree() {
        FHSplashActivity splash = launch(launcher());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(2222, asked.requestCode);
        assertArrayEquals(PHONE, asked.requestedPermissions);
        // Nothing is initialised before the permission is answered.
        assertFalse(FHApplicationTest.logged("eventName=windvaneInit"));

        answer(splash, true);
        // WindVane and the bridges start once the phone is allowed; the consent page waits.
        assertTrue(FHApplicationTest.logged("eventName=windvaneInit"));
        WVUCWebView notice = (WVUCWebView) splash.findViewById(ResourceIds.IdResources.webview_fh_notice);
        assertEquals("file:///android_asset/fh_notice_auth.html", shadowOf(notice.getCoreView()).getLastLoadedUrl());
        // No activity starts while the consent page is open.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Agreeing records the consent, starts FHMainActivity with FLAG_ACTIVITY_CLEAR_TOP as its
        // only flag, and finishes the splash.
        splash.findViewById(ResourceIds.IdResources.btn_fh_notice_agree).performClick();
        assertTrue(NoticeAuthorizedView.checkHadAuthorized(splash));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(FHMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPhonePermissionTellsWhyAndCloses() {
        FHSplashActivity splash = launch(launcher());
        answer(splash, false);

        // A refusal shows fh_no_auth_tips, finishes, starts nothing and never initialises
        // WindVane.
        assertEquals(splash.getString(ResourceIds.StringRes.fh_no_auth_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(FHApplicationTest.logged("eventName=windvaneInit"));
    }

    @Test
    @Config(application = FreshApp.PhoneAllowed.class)
    public void aLinkWithOpenUrlOpensThatPageAndTheConsentIsAskedOnce() {
        // PhoneAllowed means no permission dialog, so the consent page appears after a short idle
        // without calling answer.
        String page = "https://web.guestportal.example/fh/order.html?id=A100";
        // openUrl carries the encoded target; after consent the splash starts an intent whose data
        // is that page and which resolves to FHBrowserActivity.
        FHSplashActivity splash = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("fhotel://open?openUrl=" + Uri.encode(page))));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        splash.findViewById(ResourceIds.IdResources.btn_fh_notice_agree).performClick();

        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(page, opened.getDataString());
        assertEquals(FHBrowserActivity.class.getName(), splash.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        assertTrue(splash.isFinishing());

        // The next start goes straight home.
        FHSplashActivity again = launch(launcher());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        // The consent view is absent entirely, since agreement was recorded earlier in this test.
        assertNull(again.findViewById(ResourceIds.IdResources.webview_fh_notice));
        assertEquals(FHMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // A link to a page that is not the app's own goes home too.
        FHSplashActivity outside = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("fhotel://open?openUrl=" + Uri.encode("https://pages.example/pay.html"))));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        // Only the link differs from the first launch, yet FHMainActivity is started instead of
        // the browser.
        assertEquals(FHMainActivity.class.getName(), shadowOf(outside).getNextStartedActivity().getComponent().getClassName());
    }
}
