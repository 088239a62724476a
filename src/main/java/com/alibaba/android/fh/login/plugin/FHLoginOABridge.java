/*
 * Serves the login and logout actions of the FHLoginOA JavaScript bridge. Every action name is
 * logged first, and the boolean result tells the bridge whether the action was handled.
 */
package com.alibaba.android.fh.login.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.android.fh.login.OpenAccountHelper;
import com.taobao.android.nav.Nav;

public class FHLoginOABridge extends WVApiPlugin {

    public static final String PLUGIN_NAME="FHLoginOA";
    private static final String PLUGIN_METHOD_LOGIN = "login";
    private static final String PLUGIN_METHOD_LOGOUT = "logout";
    @Override
    public boolean execute(String action, String params, final WVCallBackContext callback) {
        WebViewHelper.logError(PLUGIN_NAME+","+action);
        if (PLUGIN_METHOD_LOGIN.equals(action)) {
            if (mContext != null) {
                // Login passes the page held in a string resource to Nav, then calls b() on the
                // callback right away.
                Nav.a(mContext).a(mContext.getString(ResourceIds.StringRes.fh_oa_login_page));
                callback.b();
                return true;
            }
            // Without a context the page cannot be opened, so login reports itself as unhandled.
            return false;
        } else if (PLUGIN_METHOD_LOGOUT.equals(action)) {
            if (OpenAccountHelper.isLoggedIn()) {
                OpenAccountHelper.logout(callback);
            }
            // Logout counts as handled even when no one is logged in, and in that case the
            // callback is not used here.
            return true;
        }
        return false;
    }
}
