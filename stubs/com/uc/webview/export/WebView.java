// Stand-in for the UC web view (com.uc.webview.export.WebView): a view holding the system web view
// (android.webkit.WebView), which does the loading. It is not itself an android.webkit.WebView
// because its getSettings() gives the UC settings type. Its client gets the system web view's page
// callbacks with this view.
package com.uc.webview.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private final android.webkit.WebView coreView;
    private final WebSettings settings;
    private WebViewClient client = new WebViewClient();

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coreView = new android.webkit.WebView(context);
        addView(coreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(coreView.getSettings());
        coreView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }
        });
    }

    /** The system web view that loads the pages. */
    public android.webkit.WebView getCoreView() {
        return coreView;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        this.client = client;
    }

    public void loadUrl(String url) {
        coreView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        coreView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        coreView.evaluateJavascript(script, resultCallback);
    }

    public void reload() {
        coreView.reload();
    }

    public boolean canGoBack() {
        return coreView.canGoBack();
    }

    public void goBack() {
        coreView.goBack();
    }

    public void clearHistory() {
        coreView.clearHistory();
    }

    public void onResume() {
        coreView.onResume();
    }

    public void onPause() {
        coreView.onPause();
    }

    public void destroy() {
        coreView.destroy();
    }
}
