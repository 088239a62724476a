/*
 * Receives onEvent calls and acts only on id 3005 whose first argument is a JSON string. If that
 * string's event field is _fh_wv_dismiss_flash_view and the current activity is FHMainActivity, it
 * calls onHomePageShown. Parse failures are logged and skipped, and onEvent returns null in every
 * case.
 */
package com.alibaba.android.fh.hotel.plugin;

import android.app.Activity;
import android.taobao.windvane.f.a;
import android.taobao.windvane.f.b;
import android.taobao.windvane.f.c;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.ActivityHelper;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.android.hotel.FHMainActivity;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * h5 flash结束通信监听
 */
public class FHFlashEventListener implements b {
    @Override
    public c onEvent(int id, a event, Object... args) {
        if (id == 3005 && args[0] instanceof String) {
            FHFlashEventListener.H5NativeMsg data;
            String dataStr = (String) args[0];
            try {
                // Malformed JSON is caught and logged, so a bad message from the page only skips
                // the handling.
                data = JSON.parseObject(dataStr, FHFlashEventListener.H5NativeMsg.class);
            } catch (Exception e) {
                LogUtil.logException(e);
                data = null;
            }
            if (data != null) {
                WebViewHelper.logError("FHWVEventListener " + data.toString());
                if (StringUtils.equals((CharSequence) data.event, (CharSequence) "_fh_wv_dismiss_flash_view")) {
                    WebViewHelper.logError("首页动画结束通知");
                    Activity homeActivity = ActivityHelper.getCurrentActivity();
                    // If another activity is current, the notice is dropped, not kept for later.
                    if (homeActivity instanceof FHMainActivity) {
                        ((FHMainActivity) homeActivity).onHomePageShown();
                    }
                }
            }
        }
        return null;
    }


    public static class H5NativeMsg implements Serializable {
        /**
         * Holds the event name parsed from the page's message; toString feeds the log line in
         * onEvent.
         */
        public String event;

        @Override
        public String toString() {
            return "H5NativeMsg{" +
                    "event='" + event + '\'' +
                    '}';
        }
    }
}
