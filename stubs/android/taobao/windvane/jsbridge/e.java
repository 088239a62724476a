// Stand-in for WindVane's plugin base (android.taobao.windvane.jsbridge.e; WVApiPlugin is the
// readable name and extends it). The plugin manager (o) makes one instance per web view, hands it
// the web view's context, then passes it each call a page makes to it.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.webview.b;

public abstract class e {

    protected Context mContext;
    protected b mWebView;

    public void initialize(Context context, b webView) {
        initialize(context, webView, null);
    }

    public void initialize(Context context, b webView, Object paramObj) {
        mContext = context;
        mWebView = webView;
    }

    /**
     * Runs the page's call on the main thread. False, with no answer given, tells the page that
     * nothing handles the action.
     */
    public abstract boolean execute(String action, String params, i callback);

    /** An activity result the web view's host got (WVUCWebView.onActivityResult). */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /** Called when the web view is destroyed. */
    public void onDestroy() {
    }
}
