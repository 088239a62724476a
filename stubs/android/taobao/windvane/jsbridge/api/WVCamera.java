// Stand-in for WindVane's built-in camera plugin WVCamera: taking or choosing photos is not done
// here, so every action answers the failure HY_NOT_SUPPORTED.
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

public class WVCamera extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        WVResult result = new WVResult();
        result.setResult("HY_NOT_SUPPORTED");
        result.addData("msg", action + " is not supported");
        callback.error(result);
        return true;
    }
}
