/*
 * Lets a web page write and read an environment setting held by WebViewHelper. "set" passes the
 * raw params string to saveEnvSetting and calls b() or c() depending on its boolean result. "get"
 * passes getEnvSetting() to b(), and any other action returns false.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;

import com.alibaba.android.fh.browser.logging.WebViewHelper;

public class FHAppSettingsBridge extends e {

    public static final String PLUGIN_NAME = "FHAppSettings";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        WebViewHelper.logError("FHAppSettings " + action);
        if ("set".equals(action)) {
            if (WebViewHelper.saveEnvSetting(params)) {
                callbackContext.b();
            } else {
                callbackContext.c();
            }

        } else if ("get".equals(action)) {
            callbackContext.b(WebViewHelper.getEnvSetting());
        } else {
            return false;
        }

        return true;
    }
}
