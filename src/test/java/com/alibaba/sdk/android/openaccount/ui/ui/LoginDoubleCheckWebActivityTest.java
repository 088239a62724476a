/*
 * Drives the double-check web activity under Robolectric, starting it with a page address, a
 * callback address and a token, then calling its WebView client by hand. Ordinary page addresses
 * must be left to the WebView and keep the activity open. The callback address must be consumed
 * instead: it finishes the activity with RESULT_OK and puts the callback's query parameters, plus
 * the starting token under nativeToken, into the result intent.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginDoubleCheckWebActivityTest {

    @Test
    public void callbackAddressEndsTheCheckWithItsParametersAndTheToken() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginDoubleCheckWebActivity.class)
                .putExtra("url", "https://account.example.com/check")
                .putExtra("callback", "https://account.example.com/done")
                .putExtra("token", "T1");
        LoginDoubleCheckWebActivity activity = Robolectric.buildActivity(LoginDoubleCheckWebActivity.class, start).setup().get();
        // The WebView is expected to be the first child of the content frame; the cast fails if
        // the activity puts anything else there first.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertEquals("https://account.example.com/check", shadowOf(webView).getLastLoadedUrl());

        // Returning false means the WebView loads the page itself, so a step that is not the
        // callback must not end the check.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://account.example.com/step2"));
        assertFalse(activity.isFinishing());
        // The callback carries havana_iv_token=H1 and actionType=CALLBACK, and returning true
        // means the activity handled it; each parameter is expected under its own name in the
        // result, next to T1 from the start intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://account.example.com/done?havana_iv_token=H1&actionType=CALLBACK"));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("H1", shadow.getResultIntent().getStringExtra("havana_iv_token"));
        assertEquals("CALLBACK", shadow.getResultIntent().getStringExtra("actionType"));
        assertEquals("T1", shadow.getResultIntent().getStringExtra("nativeToken"));
    }
}
