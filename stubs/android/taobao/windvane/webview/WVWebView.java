// Stand-in for WindVane's WVWebView, its web view on the system core: an android.webkit.WebView.
package android.taobao.windvane.webview;

import android.content.Context;
import android.content.Intent;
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

    /** No plugin here takes activity results. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
