/*
 * Drives FHBrowserActivity under Robolectric and checks what a loaded page sees: the window
 * options in the __webview_fh_options query parameter, lifecycle events relayed to the page, push
 * and local broadcasts turned into page loads, back navigation, the error view's retry and a
 * refused phone permission. Each test opens the activity through Page.browse and reaches the
 * page's WVUCWebView through Page.of. It then inspects the shadow of that view's core WebView for
 * the loaded URL and for invocation counts. startApp runs before every test, so the container is
 * started and the phone permission granted unless a test denies it afterwards.
 */
package com.alibaba.android.fh.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.fh.browser.view.FHWVErrorView;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.net.URLEncoder;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FHBrowserActivityTest {

    /**
     * Base URL for every page; tests append options or paths to it and compare the loaded URL
     * against the exact resulting string.
     */
    private static final String PAGE = "https://hotel.example/checkin";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startApp() {
        Page.startContainer();
        // With READ_PHONE_STATE granted the activity opens without asking;
        // refusingThePhonePermissionCloses denies it again to reach the other branch.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void pageOpensWithItsWindowOptions() throws Exception {
        // The options are URL-encoded JSON: hidebar hides the toolbar and fullscreen sets
        // FLAG_FULLSCREEN, while the web view still loads the full URL, options included.
        String url = PAGE + "?__webview_fh_options=" + URLEncoder.encode("{\"hidebar\":true,\"fullscreen\":true}", "UTF-8");
        FHBrowserActivity browser = Page.browse(url).get();
        assertEquals(View.GONE, browser.findViewById(ResourceIds.IdResources.toolbar_fh_base).getVisibility());
        // The attribute flags hold other bits too, so only the fullscreen bit is masked out and
        // tested.
        assertTrue((browser.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(url, shadowOf(Page.of(browser).webView.getCoreView()).getLastLoadedUrl());
        // The core view must forbid mixed content whatever options the URL carries.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, Page.of(browser).webView.getCoreView().getSettings().getMixedContentMode());

        // visible:false leaves the toolbar showing but makes the window fully transparent; the
        // delta of 0 demands alpha exactly 0.
        FHBrowserActivity hidden = Page.browse(PAGE + "?__webview_fh_options=" + URLEncoder.encode("{\"visible\":false}", "UTF-8")).get();
        assertEquals(View.VISIBLE, hidden.findViewById(ResourceIds.IdResources.toolbar_fh_base).getVisibility());
        assertEquals(0f, hidden.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void pageGetsTheLifecycleEvents() {
        ActivityController<FHBrowserActivity> controller = Page.browse(PAGE);
        Page page = Page.of(controller.get());
        // Page.browse has already created and resumed the activity, so pausing, stopping and
        // destroying completes one full cycle and each event must reach the page exactly once.
        controller.pause().stop().destroy();

        assertEquals(1, page.events("_fh_wv_on_create").size());
        assertEquals(1, page.events("_fh_wv_on_resume").size());
        assertEquals(1, page.events("_fh_wv_on_pause").size());
        assertEquals(1, page.events("_fh_wv_on_destroy").size());
        // Destroying the activity must also destroy the core WebView.
        assertTrue(shadowOf(page.webView.getCoreView()).wasDestroyCalled());
    }

    @Test
    public void workFlowPushReachesThePageOnce() {
        FHBrowserActivity browser = Page.browse(PAGE).get();
        ShadowWebView core = shadowOf(Page.of(browser).webView.getCoreView());
        // Read before the push so the test can show that delivering it leaves the user agent
        // unchanged.
        String userAgent = Page.of(browser).webView.getSettings().getUserAgentString();

        CPushMessage message = new CPushMessage();
        message.setMessageId("m1");
        // Title is the current time, a pipe, then the topic.
        message.setTitle(System.currentTimeMillis() + "|checkIn");
        message.setContent("{\"topicId\":\"checkIn.workFlow.statusChange\",\"body\":{\"status\":\"checkedIn\"}}");
        // setPackage limits the broadcast to the app itself, so its MessageReceiver gets it.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_MESSAGE, message));
        // Idling the main looper delivers the broadcast and runs the work it posts before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the body, not the envelope with its topicId, is passed to onReceiveNotification
        // through a javascript: URL.
        assertEquals("javascript:onReceiveNotification({\"status\":\"checkedIn\"})", core.getLastLoadedUrl());
        assertEquals(userAgent, Page.of(browser).webView.getSettings().getUserAgentString());
    }

    @Test
    public void urlUpdateBroadcastLoadsTheNewPage() {
        FHBrowserActivity browser = Page.browse(PAGE).get();
        // The new URL travels under KEY_ACTION_DATA_URL through LocalBroadcastManager and is
        // loaded into the same web view.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(FHBrowserActivity.ACTION_UPDATE_LOAD_URL)
                .putExtra(FHBrowserActivity.KEY_ACTION_DATA_URL, PAGE + "/done"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PAGE + "/done", shadowOf(Page.of(browser).webView.getCoreView()).getLastLoadedUrl());
    }

    @Test
    public void backGoesThroughThePagesHistoryFirst() {
        FHBrowserActivity browser = Page.browse(PAGE).get();
        ShadowWebView core = shadowOf(Page.of(browser).webView.getCoreView());
        // With history, back calls goBack once and keeps the activity open; without history, back
        // finishes it.
        core.setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, core.getGoBackInvocations());
        assertFalse(browser.isFinishing());

        core.setCanGoBack(false);
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void retryReloadsAfterALoadError() {
        FHBrowserActivity browser = Page.browse(PAGE).get();
        WVUCWebView webView = Page.of(browser).webView;
        ShadowWebView core = shadowOf(webView.getCoreView());
        // A load failure reported through the core view's WebViewClient inserts an FHWVErrorView
        // as the WVUCWebView's second child.
        core.getWebViewClient().onReceivedError(webView.getCoreView(), -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        View errorView = webView.getChildAt(1);
        assertTrue(errorView instanceof FHWVErrorView);
        assertEquals(View.VISIBLE, errorView.getVisibility());

        // Retry reloads once, but the error view stays visible until the next page load starts.
        errorView.findViewById(ResourceIds.IdResources.fh_retry_btn).performClick();
        assertEquals(1, core.getReloadInvocations());
        core.getWebViewClient().onPageStarted(webView.getCoreView(), PAGE, null);
        assertEquals(View.GONE, errorView.getVisibility());
    }

    @Test
    public void refusingThePhonePermissionCloses() {
        // Overrides the grant made in startApp, so the activity has to request the permission
        // itself.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        FHBrowserActivity browser = Page.browse(PAGE).get();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(browser).getLastRequestedPermission().requestedPermissions));

        // The denial is fed back under the activity's own request code.
        browser.onRequestPermissionsResult(FHBrowserActivity.REQUEST_READ_PHONE_STATE,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // The toast text is compared literally, and the activity then finishes.
        assertEquals("由于未允许权限所以该功能无法使用", ShadowToast.getTextOfLatestToast());
        assertTrue(browser.isFinishing());
    }
}
