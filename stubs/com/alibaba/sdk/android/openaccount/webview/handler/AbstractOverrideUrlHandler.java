// Stand-in for the account SDK's URL handler base: an exception while handling leaves the URL to
// the web view.
package com.alibaba.sdk.android.openaccount.webview.handler;

import android.util.Log;
import android.webkit.WebView;

public abstract class AbstractOverrideUrlHandler implements OverrideURLHandler {

    @Override
    public boolean handle(WebView view, String url) {
        try {
            return handleWithoutException(view, url);
        } catch (Exception e) {
            Log.w("OverrideUrlHandler", url, e);
            return false;
        }
    }

    public abstract boolean handleWithoutException(WebView view, String url);
}
