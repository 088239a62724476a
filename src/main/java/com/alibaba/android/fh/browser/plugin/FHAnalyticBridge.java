/*
 * Handles two tracking actions from web pages, "track19999" and "track2101", by parsing the JSON
 * params into WVTrackParams and passing its fields to AnalyticsHelper. execute returns true only
 * for these two action names and false for any other. When parsing fails or yields null, the
 * handler calls c() on the callback, if there is one, and sends nothing. On success neither
 * handler touches the callback.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.browser.plugin.model.WVTrackParams;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.fastjson.JSON;

public class FHAnalyticBridge extends e {

    public static final String PLUGIN_NAME = "FHAnalytic";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        if ("track19999".equals(action)) {
            track19999(params, callbackContext);
        } else if ("track2101".equals(action)) {
            track2101(params, callbackContext);
        } else {
            return false;
        }

        return true;
    }

    private void track2101(String jsonParams, i callback) {
        WVTrackParams params = null;
        try {
            // A parse error is logged and leaves params null, so it takes the same early-return
            // branch as a body that parses to null.
            params = JSON.parseObject(jsonParams, WVTrackParams.class);
        } catch (Exception e) {
            LogUtil.logException(e);
        }

        if (null == params) {
            if (null != callback) {
                callback.c();
            }

            return;
        }
        WebViewHelper.logError("FHAnalytic track2101, params:" + jsonParams);

        // 拼接扩展字段
        String extParamsJson = null;
        // An absent or empty map leaves extParamsJson null, and sendButtonClick still gets a
        // one-element array holding null. For example, {"name":"buy","params":{"a":1}} sends the
        // element {"a":1}.
        if (null != params.params && !params.params.isEmpty()) {
            extParamsJson = JSON.toJSONString(params.params);

        }

        AnalyticsHelper.sendButtonClick(params.name, new String[]{extParamsJson});
    }

    private void track19999(String jsonParams, i callback) {
        WVTrackParams params = null;
        try {
            params = JSON.parseObject(jsonParams, WVTrackParams.class);
        } catch (Exception e) {
            LogUtil.logException(e);
        }

        if (null == params) {
            if (null != callback) {
                callback.c();
            }

            return;
        }

        WebViewHelper.logError("FHAnalytic track19999, params:" + jsonParams);
        // Unlike track2101, the extra params are passed as the parsed object rather than
        // re-encoded to JSON, together with eventPage.
        AnalyticsHelper.sendCustomHit(params.name, params.eventPage, params.params);
    }
}
