// Stand-in for the account SDK's web view client.
package com.alibaba.sdk.android.openaccount.webview;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
