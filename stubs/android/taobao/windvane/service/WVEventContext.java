// Stand-in for WindVane's WVEventContext: the readable name of the event context f.a.
package android.taobao.windvane.service;

import android.taobao.windvane.f.a;
import android.taobao.windvane.webview.b;

public class WVEventContext extends a {

    public WVEventContext(b webView) {
        super(webView);
    }
}
