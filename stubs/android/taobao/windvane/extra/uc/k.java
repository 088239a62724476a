// Stand-in for WindVane's client of the UC web view (android.taobao.windvane.extra.uc.k): a failed
// page load shows the web view's error view, and the next page start hides it again.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.graphics.Bitmap;

import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

public class k extends WebViewClient {

    public k(Context context) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (view instanceof WVUCWebView) {
            ((WVUCWebView) view).getWvUIModel().showErrorView(false);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (view instanceof WVUCWebView) {
            ((WVUCWebView) view).getWvUIModel().showErrorView(true);
        }
    }
}
