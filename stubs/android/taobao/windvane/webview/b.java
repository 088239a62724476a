// Stand-in for WindVane's web view interface (android.taobao.windvane.webview.b; IWVWebView is the
// readable name and extends it): what the container needs of a web view that hosts plugins.
package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.ValueCallback;

public interface b {

    /** Also takes javascript: URLs, which run in the page. */
    void loadUrl(String url);

    /** Goes back in the page's history; false when there is none. */
    boolean back();

    Context getContext();

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
}
