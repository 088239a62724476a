/*
 * Opens ScanCodeActivity from the plugin's context when a page calls scan, and answers success at
 * once. The callback comes before any scan happens and carries no scan result. Other actions
 * return false.
 */
package com.alibaba.android.fh.browser.plugin;

import android.content.Intent;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.android.fh.scancode.activity.ScanCodeActivity;

public class FHScanQRCodeBridge extends WVApiPlugin {
    public static final String PLUGIN_NAME = "FHScanCode";
    public static final String ACTION_SCAN = "scan";

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        boolean result = false;
        if (ACTION_SCAN.equals(action)) {
            Intent intent = new Intent(mContext, ScanCodeActivity.class);
            mContext.startActivity(intent);

            result = true;
            if(callback!=null) {
                callback.success();
            }
        }

        return result;

    }
}
