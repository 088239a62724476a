// Stand-in for the UC web view's client: the page-load callbacks the UC web view hands on from the
// system web view underneath.
package com.uc.webview.export;

import android.graphics.Bitmap;

public class WebViewClient {

    /** True keeps the web view from loading the URL itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
