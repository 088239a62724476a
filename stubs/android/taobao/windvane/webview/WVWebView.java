// Stand-in for WindVane's WVWebView, its web view on the system core: an android.webkit.WebView
// whose plugins get the activity results.
package android.taobao.windvane.webview;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.jsbridge.o;
import android.webkit.WebView;

public class WVWebView extends WebView implements IWVWebView {

    public WVWebView(Context context) {
        super(context);
    }

    @Override
    public boolean back() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        o.onActivityResult(this, requestCode, resultCode, intent);
    }
}
