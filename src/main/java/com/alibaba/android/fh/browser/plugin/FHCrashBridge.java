/*
 * Exposes a "crash" action whose handling dereferences a null String, so execute throws
 * NullPointerException instead of returning; any other action returns false.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;

import com.alibaba.android.fh.commons.utils.LogUtil;

public class FHCrashBridge extends e {

    public static final String PLUGIN_NAME = "FHCrash";
    public static final String ACTION_NAME_CRASH = "crash";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        if (ACTION_NAME_CRASH.equals(action)) {
            // str is always null, so the equals call below throws before the log line can run.
            String str = null;
            if (str.equals(ACTION_NAME_CRASH)) {
                LogUtil.log(PLUGIN_NAME, "No way!");
            }
        } else {
            return false;
        }

        return true;
    }
}
