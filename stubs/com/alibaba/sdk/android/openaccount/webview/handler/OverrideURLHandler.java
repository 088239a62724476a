// Stand-in for the account SDK's handler of URLs a web screen takes over.
package com.alibaba.sdk.android.openaccount.webview.handler;

import android.webkit.WebView;

public interface OverrideURLHandler {

    boolean isURLSupported(String url);

    boolean handle(WebView view, String url);
}
