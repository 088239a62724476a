package com.alibaba.android.fh.browser.client;

import android.content.Context;

import com.uc.webview.export.WebViewClient;

/**
 * Creates a UC WebViewClient for a given context.
 */
public interface WebViewClientFactory {
    WebViewClient createWebViewClient(Context context);
}
