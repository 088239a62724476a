/*
 * Runs a web view for a login double-check and stops it when navigation reaches a callback
 * address. onCreate must first settle callbackUrl and token, because the URL handler reads both
 * fields. Every navigation goes through DoubleCheckOverrideHandler. On a callback match it copies
 * the URL's query into the result, adds the token, and closes the activity with RESULT_OK.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConstants;
import com.alibaba.sdk.android.openaccount.webview.BaseWebViewActivity;
import com.alibaba.sdk.android.openaccount.webview.BaseWebViewClient;
import com.alibaba.sdk.android.openaccount.webview.TaeWebView;
import com.alibaba.sdk.android.openaccount.webview.handler.AbstractOverrideUrlHandler;
import com.alibaba.sdk.android.openaccount.webview.handler.OverrideURLHandler;

public class LoginDoubleCheckWebActivity extends BaseWebViewActivity{

    private String callbackUrl;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On restore, the saved values come first; whatever is missing is read from the intent
        // below.
        if (savedInstanceState != null) {
            callbackUrl = savedInstanceState.getString("callback");
            token = savedInstanceState.getString("token");
        }

        // If both the saved state and the intent lack "callback", the fixed callback address is
        // used.
        if (TextUtils.isEmpty(callbackUrl)) {
            callbackUrl = getIntent().getStringExtra("callback");
        }
        if (TextUtils.isEmpty(callbackUrl)) {
            callbackUrl = OpenAccountUIConstants.CALLBACK_URL;
        }

        if (TextUtils.isEmpty(token)) {
            token = getIntent().getStringExtra("token");
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected WebViewClient createWebViewClient() {
        final OverrideURLHandler overrideHandler = new DoubleCheckOverrideHandler();
        return new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-matching URLs return false, so the WebView goes on loading them itself.
                return overrideHandler.isURLSupported(url) ? overrideHandler.handle(view, url) : false;
            }
        };
    }

    @Override
    protected TaeWebView createTaeWebView() {
        return new TaeWebView(this, false) {
            @Override
            protected String normalizeURL(String url) {
                // URLs are returned exactly as given, with no normalization applied.
                return url;
            }
        };
    }

    private class DoubleCheckOverrideHandler extends AbstractOverrideUrlHandler {

        @Override
        public boolean isURLSupported(String url) {
            // callbackUrl is never empty after onCreate, so only URLs that begin with it match,
            // and a null URL is rejected.
            return url != null && url.startsWith(callbackUrl);
        }

        @Override
        public boolean handleWithoutException(WebView view, String url) {
            Activity activity = (Activity) view.getContext();
            Uri parseUri = Uri.parse(url);
            String query = parseUri.getQuery();
            // Each key/value pair in the callback's query becomes an entry in the result bundle.
            Bundle bundle = BaseWebViewActivity.serialBundle(query);
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("nativeToken", token);
            }
            // The bundle is merged into the activity's own intent, so its original extras, such as
            // "callback" and "token", also go back to the caller.
            setResult(RESULT_OK, getIntent().putExtras(bundle));
            activity.finish();
            // Returning true stops the WebView from loading the callback URL itself.
            return true;
        }
    };

}
