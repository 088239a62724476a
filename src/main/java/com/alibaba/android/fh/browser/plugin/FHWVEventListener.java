/*
 * Relays H5 broadcasts from pages. For event EVENT_ID with a String first argument, it parses
 * H5NativeMsg. When param.type is "_fh_wv_broadcast", it reposts param.data to JavaScript under
 * the name param.h5Event and returns WVEventResult(true). Any other event, payload or type returns
 * WVEventResult(false), leaving the event unhandled.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class FHWVEventListener implements WVEventListener {

    // id of the H5-to-native message event
    private static final int EVENT_ID = 3005;

    public FHWVEventListener() {
    }

    @Override
    public WVEventResult onEvent(int i, WVEventContext wvEventContext, Object... params) {
        // The instanceof test also rejects a null first argument.
        if (i == EVENT_ID && (params[0] instanceof String)) {

            H5NativeMsg h5NativeMsg = null;
            try {
                // Expected shape is
                // {"event":"..","param":{"h5Event":"..","type":"..","data":".."}}. The outer event
                // field is not consulted.
                h5NativeMsg = JSON.parseObject((String) params[0], H5NativeMsg.class);
            } catch (Exception e) {
                LogUtil.error(e);
            }

            if (null == h5NativeMsg || h5NativeMsg.param == null) {
                return new WVEventResult(false);
            }

            WebViewHelper.logError("FHWVEventListener "+ h5NativeMsg.param.toString());

            // StringUtils.equals treats a null type as no match, so the event falls through to
            // false.
            if (StringUtils.equals(h5NativeMsg.param.type, "_fh_wv_broadcast")) {
                WVStandardEventCenter.postNotificationToJS(h5NativeMsg.param.h5Event, h5NativeMsg
                        .param.data);
                return new WVEventResult(true);
            }
        }

        return new WVEventResult(false);
    }

    public static class H5NativeMsg implements Serializable {
        public String event;
        public H5NativeMsgData param;
    }

    public static class H5NativeMsgData implements Serializable {
        public String h5Event;
        public String type;
        public String data;


        /**
         * Used for the log line in onEvent.
         */
        @Override
        public String toString() {
            return "H5NativeMsgData{" +
                    "h5Event='" + h5Event + '\'' +
                    ", type='" + type + '\'' +
                    ", data='" + data + '\'' +
                    '}';
        }
    }
}
