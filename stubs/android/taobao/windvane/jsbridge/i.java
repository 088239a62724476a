// Stand-in for WindVane's callback context (android.taobao.windvane.jsbridge.i; WVCallBackContext is
// the readable name and extends it): answers one call of a page, once (a later answer is dropped),
// by running WindVane.onSuccess(requestId, payload) or WindVane.onFailure(requestId, payload) in the
// page's web view. The payload is a JSON text passed as a string; a result (p) gives its data with
// its "ret" code.
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.b;

import org.json.JSONObject;

public class i {

    private final b webView;
    private final String requestId;
    private boolean answered;

    public i(b webView, String requestId) {
        this.webView = webView;
        this.requestId = requestId;
    }

    /** Success with a result. */
    public void a(p result) {
        answer(true, result.toJson(p.SUCCESS));
    }

    /** Success with no data. */
    public void b() {
        answer(true, new p().toJson(p.SUCCESS));
    }

    /** Success with the page's data as JSON text. */
    public void b(String json) {
        answer(true, json);
    }

    /** Failure with a result. */
    public void b(p result) {
        answer(false, result.toJson(p.FAILED));
    }

    /** Failure with no data. */
    public void c() {
        answer(false, new p().toJson(p.FAILED));
    }

    /** Failure with the page's data as JSON text. */
    public void c(String json) {
        answer(false, json);
    }

    synchronized boolean isAnswered() {
        return answered;
    }

    private void answer(boolean success, String payload) {
        synchronized (this) {
            if (answered) {
                return;
            }
            answered = true;
        }
        final String script = "window.WindVane&&WindVane." + (success ? "onSuccess(" : "onFailure(")
                + JSONObject.quote(requestId) + "," + JSONObject.quote(payload) + ")";
        o.onMainThread(() -> webView.evaluateJavascript(script, null));
    }
}
