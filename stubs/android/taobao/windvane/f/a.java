// Stand-in for WindVane's event context (android.taobao.windvane.f.a; WVEventContext is the
// readable name and extends it): the web view an event comes from.
package android.taobao.windvane.f;

import android.taobao.windvane.webview.b;

public class a {

    public final b webView;

    public a(b webView) {
        this.webView = webView;
    }
}
