// Stand-in for WindVane's WVApiPlugin: the readable name of the plugin base e, taking the readable
// callback type (the plugin manager always hands over a WVCallBackContext).
package android.taobao.windvane.jsbridge;

public abstract class WVApiPlugin extends e {

    public abstract boolean execute(String action, String params, WVCallBackContext callback);

    @Override
    public final boolean execute(String action, String params, i callback) {
        return execute(action, params, (WVCallBackContext) callback);
    }
}
