// Stand-in for the account SDK's web view: an Android WebView that loads each URL through
// normalizeURL (the URL as given here).
package com.alibaba.sdk.android.openaccount.webview;

import android.content.Context;
import android.webkit.WebView;

public class TaeWebView extends WebView {

    public TaeWebView(Context context, boolean withBridge) {
        super(context);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(normalizeURL(url));
    }

    protected String normalizeURL(String url) {
        return url;
    }
}
