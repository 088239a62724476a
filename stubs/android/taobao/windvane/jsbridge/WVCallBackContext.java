// Stand-in for WindVane's WVCallBackContext: the readable names of the callback context i.
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.b;

public class WVCallBackContext extends i {

    public WVCallBackContext(b webView, String requestId) {
        super(webView, requestId);
    }

    public void success() {
        b();
    }

    public void success(String json) {
        b(json);
    }

    public void success(WVResult result) {
        a(result);
    }

    public void error() {
        c();
    }

    public void error(String json) {
        c(json);
    }

    public void error(WVResult result) {
        b(result);
    }
}
