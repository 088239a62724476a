// Stand-in for WindVane's standard event center. The app posts an event to one page or to every
// live page: the page's document gets a DOM event of that name whose detail is the data (JSON text,
// or null). As the built-in plugin "WVStandardEventCenter", it lets a page fire event 3005 to the
// app's event listeners with the page's JSON text (action postNotificationToNative).
package android.taobao.windvane.standardmodal;

import android.taobao.windvane.f.d;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.o;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.webview.b;

import org.json.JSONObject;

public class WVStandardEventCenter extends WVApiPlugin {

    public static final int EVENT_PAGE_TO_NATIVE = 3005;

    public static void postNotificationToJS(String event, String data) {
        for (b webView : o.liveWebViews()) {
            postNotificationToJS(webView, event, data);
        }
    }

    public static void postNotificationToJS(final b webView, String event, String data) {
        final String script = "document.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ",{\"detail\":" + (data == null ? "null" : JSONObject.quote(data)) + "}))";
        o.onMainThread(() -> webView.evaluateJavascript(script, null));
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!"postNotificationToNative".equals(action)) {
            return false;
        }
        d.a().a(EVENT_PAGE_TO_NATIVE, new WVEventContext(mWebView), params);
        callback.success();
        return true;
    }
}
