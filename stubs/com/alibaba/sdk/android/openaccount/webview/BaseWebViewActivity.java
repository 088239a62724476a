// Stand-in for the account SDK's web screen: a TaeWebView with the screen's client, loading the
// intent's "url".
package com.alibaba.sdk.android.openaccount.webview;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebViewClient;

public class BaseWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaeWebView webView = createTaeWebView();
        webView.setWebViewClient(createWebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    protected WebViewClient createWebViewClient() {
        return new BaseWebViewClient();
    }

    protected TaeWebView createTaeWebView() {
        return new TaeWebView(this, true);
    }

    /**
     * The parameters of a URL query ("a=1&b=2") as strings.
     */
    public static Bundle serialBundle(String query) {
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse("?" + (query == null ? "" : query));
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }
}
