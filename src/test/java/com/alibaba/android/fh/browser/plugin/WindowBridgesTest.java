/*
 * Checks the window bridges against the app's in-app browser and plain hosts. They hide and show
 * the toolbar, open a URL in the app or in any viewer, finish the screen, and show a browser
 * opened invisible. The container starts before each test. Failed opens answer an error and start
 * nothing.
 */
package com.alibaba.android.fh.browser.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.fh.browser.FHBrowserActivity;
import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.hotel.ResourceIds;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowBridgesTest {

    private static final String PAGE = "https://hotel.example/order";

    @Before
    public void startApp() {
        // The web container and push are started once per test before any page or browser exists.
        Page.startContainer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void navBarHidesAndShowsTheBrowsersToolbar() {
        // The URL is opened through Nav, as the app opens it, so the page sits in the real browser
        // screen with its toolbar.
        FHBrowserActivity browser = Page.browse(PAGE).get();
        Page page = Page.of(browser);
        View toolbar = browser.findViewById(ResourceIds.IdResources.toolbar_fh_base);

        page.call("FHNavBar", "hideNavBar", "");
        assertEquals(View.GONE, toolbar.getVisibility());
        page.call("FHNavBar", "showNavBar", "");
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    @Test
    public void openWindowOpensThePageInTheApp() {
        Page page = Page.open();
        Activity host = (Activity) page.webView.getContext();
        // Both plugin names take openWindow and behave the same way.
        for (String plugin : new String[]{"FHBase", "Base"}) {
            assertTrue(page.call(plugin, "openWindow", "{\"url\":\"" + PAGE + "\"}").ok());
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(PAGE, opened.getDataString());
            // The started intent carries the URL and resolves to the in-app browser.
            assertEquals(FHBrowserActivity.class.getName(), host.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        }
    }

    @Test
    public void openWindowWithoutAUrlAnswersParamsError() throws Exception {
        Page page = Page.open();
        Page.Answer answer = page.call("FHBase", "openWindow", "{}");
        assertFalse(answer.ok());
        // For openWindow the failure payload is JSON with a msg field.
        assertEquals("参数错误", answer.json().getString("msg"));
        assertFalse(page.call("FHBase", "openWindowOutside", "not json").ok());
        // Neither failed call started an activity.
        assertNull(shadowOf((Activity) page.webView.getContext()).getNextStartedActivity());
    }

    @Test
    public void openWindowOutsideHandsTheUrlToAnyViewer() {
        Page page = Page.open();
        assertTrue(page.call("FHBase", "openWindowOutside", "{\"url\":\"" + PAGE + "\"}").ok());
        Intent opened = shadowOf((Activity) page.webView.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // No package is set, so any app that handles ACTION_VIEW may open the URL.
        assertNull(opened.getPackage());
        assertEquals(PAGE, opened.getDataString());
    }

    @Test
    public void popAndCloseWindowFinishTheScreen() {
        for (String action : new String[]{"popWindow", "closeWindow"}) {
            // A fresh page is opened for each action, since the previous one finishes its host.
            Page page = Page.open();
            assertTrue(page.call("FHBase", action, "").ok());
            assertTrue(((Activity) page.webView.getContext()).isFinishing());
        }
    }

    @Test
    public void showWindowShowsAnInvisibleBrowser() throws Exception {
        // The browser options travel as a URL-encoded JSON query parameter; visible false opens
        // the browser hidden.
        FHBrowserActivity browser = Page.browse(PAGE + "?__webview_fh_options=" + URLEncoder.encode("{\"visible\":false}", "UTF-8")).get();
        Page.of(browser).call("FHBase", "showWindow", "");
        // After showWindow, the window's alpha is fully opaque.
        assertEquals(1f, browser.getWindow().getAttributes().alpha, 0f);
    }
}
