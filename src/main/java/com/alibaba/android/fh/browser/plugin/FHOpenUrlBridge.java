/*
 * Handles window actions, under the plugin name "FHBase", for a page hosted in an Activity.
 * openWindow hands the URL to Nav, openWindowOutside sends an ACTION_VIEW intent to the system,
 * popWindow and closeWindow both finish the Activity, and showWindow sets the window alpha to 1.
 * execute returns true for each of these five actions, even on bad input; only an unknown action
 * returns false. Invalid parameters are passed to b() with a "msg" entry rather than to c().
 */
package com.alibaba.android.fh.browser.plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.jsbridge.p;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.browser.plugin.model.OpenUrlModel;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.taobao.android.nav.Nav;

public class FHOpenUrlBridge extends e {

    public static final String PLUGIN_NAME = "FHBase";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        WebViewHelper.logError("FHBase " + action);
        if (StringUtils.equals(action, "openWindow")) {
            return openWindow(params, callbackContext);
        } else if (StringUtils.equals(action, "openWindowOutside")) {
            return openWindowOutside(params, callbackContext);
        } else if (StringUtils.equals(action, "popWindow")) {
            return popWindow(callbackContext);
        } else if (StringUtils.equals(action, "closeWindow")) {
            return popWindow(callbackContext);
        } else if (StringUtils.equals(action, "showWindow")) {
            return showWindow();
        } else {
            return false;
        }
    }

    /**
     * Shared by popWindow and closeWindow. A destroyed Activity is not finished again and a
     * non-Activity context is left alone, but b() is still called in both cases.
     */
    private boolean popWindow(i callback) {

        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (!activity.isDestroyed()) {
                activity.finish();
            }
        }
        if (null != callback) {
            callback.b();
        }

        return true;
    }

    /**
     * Sets the window to full opacity. setAttributes is called again because editing the fetched
     * LayoutParams does not by itself update the window. This action never calls the callback.
     */
    private boolean showWindow() {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 1.0f;

            activity.getWindow().setAttributes(attributes);
        }
        return true;
    }

    /**
     * Any exception, whether from parsing or from startActivity (for example when no app handles
     * the URL), gets the same "参数错误" reply as missing input.
     */
    private boolean openWindowOutside(String params, i callback) {
        try {
            OpenUrlModel model = JSON.parseObject(params, OpenUrlModel.class);

            // A body such as {"url":""}, or one with no url at all, takes this branch.
            if (null == model || TextUtils.isEmpty(model.url)) {
                p systemResult = new p();
                systemResult.a("msg", "参数错误");
                callback.b(systemResult);
            } else {
                Intent element = new Intent();
                element.setAction(Intent.ACTION_VIEW);// 系统默认的Action，用于打开链接
                element.setData(Uri.parse(model.url));
                mContext.startActivity(element);

                callback.b();
            }
        } catch (Exception e) {
            p systemResult = new p();
            systemResult.a("msg", "参数错误");
            callback.b(systemResult);
        }

        return true;
    }

    /**
     * Unlike openWindowOutside, a parse failure is only logged and then reported through the
     * null-model branch; exceptions thrown from Nav are caught separately.
     */
    private boolean openWindow(String params, i callback) {
        OpenUrlModel model = null;
        try {
            model = JSON.parseObject(params, OpenUrlModel.class);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        if (null == model || TextUtils.isEmpty(model.url)) {
            p systemResult = new p();
            systemResult.a("msg", "参数错误");
            callback.b(systemResult);
        } else {
            try {
                Nav.a(mContext).a(model.url);
                callback.b();
            } catch (Exception e) {
                p systemResult = new p();
                systemResult.a("msg", "参数错误");
                callback.b(systemResult);
            }
        }

        return true;
    }
}
