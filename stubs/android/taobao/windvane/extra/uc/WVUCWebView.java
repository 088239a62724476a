// Stand-in for WindVane's web view on the UC core (android.taobao.windvane.extra.uc.WVUCWebView),
// here on the system web view (see com.uc.webview.export.WebView). It is the pages' bridge to the
// app: a page calls
//     window.__windvane__.call(plugin, action, paramsJson, requestId)
// and gets its answer through WindVane.onSuccess(requestId, payload) or
// WindVane.onFailure(requestId, payload), which the page defines; events reach it as DOM events
// (WVStandardEventCenter). Every script run in the page is kept in order (getEvaluatedScripts),
// since the host's web view may not run JavaScript.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.o;
import android.taobao.windvane.webview.IWVWebView;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

import java.util.ArrayList;
import java.util.List;

public class WVUCWebView extends WebView implements IWVWebView {

    public static final String BRIDGE_NAME = "__windvane__";
    /** The system web view's core; the app treats core 3 as another one. */
    private static final int CORE_SYSTEM = 2;

    private final UIModel uiModel = new UIModel();
    private final List<String> evaluatedScripts = new ArrayList<>();

    public WVUCWebView(Context context) {
        this(context, null);
    }

    public WVUCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getCoreView().getSettings().setJavaScriptEnabled(true);
        getCoreView().addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        setWebViewClient(new k(context));
        o.attach(this);
    }

    public static int getCoreType() {
        return CORE_SYSTEM;
    }

    public UIModel getWvUIModel() {
        return uiModel;
    }

    @Override
    public boolean back() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        synchronized (evaluatedScripts) {
            evaluatedScripts.add(script);
        }
        super.evaluateJavascript(script, resultCallback);
    }

    public List<String> getEvaluatedScripts() {
        synchronized (evaluatedScripts) {
            return new ArrayList<>(evaluatedScripts);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        o.onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void destroy() {
        o.detach(this);
        super.destroy();
    }

    /** The page's side of the bridge; the system web view calls it off the main thread. */
    public class Bridge {

        @JavascriptInterface
        public void call(final String plugin, final String action, final String params, final String requestId) {
            o.onMainThread(() -> o.call(WVUCWebView.this, plugin, action, params,
                    new WVCallBackContext(WVUCWebView.this, requestId)));
        }
    }

    /** The web view's own views: the error view shown over the page when a load fails. */
    public class UIModel {

        private View errorView;

        /** Sets the error view (hidden until a load fails). */
        public void b(View view) {
            if (errorView != null) {
                removeView(errorView);
            }
            errorView = view;
            view.setVisibility(View.GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public void showErrorView(boolean show) {
            if (errorView != null) {
                errorView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }
}
