/*
 * Maps the "hideNavBar" and "showNavBar" actions to FHBrowserActivity.hideToolbar(true) and
 * hideToolbar(false). execute returns true for both and false for any other action, and the
 * callback is not used.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;

import com.alibaba.android.fh.browser.FHBrowserActivity;
import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.StringUtils;

public class FHNavBarBridge extends e {

    public static final String PLUGIN_NAME = "FHNavBar";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        WebViewHelper.logError("FHNavBar " + action);
        if (StringUtils.equals(action, "hideNavBar")) {
            hideNavBar(true);
        } else if (StringUtils.equals(action, "showNavBar")) {
            hideNavBar(false);
        } else {
            return false;
        }
        return true;
    }

    /**
     * When the context is not an FHBrowserActivity nothing happens, yet execute still returns
     * true.
     */
    private void hideNavBar(boolean hide) {
        if (mContext instanceof FHBrowserActivity) {
            ((FHBrowserActivity) mContext).hideToolbar(hide);
        }
    }

}
