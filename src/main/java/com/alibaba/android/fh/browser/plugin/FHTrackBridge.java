/*
 * Lets pages time named spans through TimeProfileUtil and set a trace id in BrowserConfig. Profile
 * tags are prefixed with "H5_", so a start and an end with the same profileTag meet under one key;
 * for example, "load" becomes "H5_load". Each action answers error when its params fail to parse.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.android.fh.browser.logging.BrowserConfig;
import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.TimeProfileUtil;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class FHTrackBridge extends WVApiPlugin {

    public static final String PLUGIN_NAME = "FHTrack";


    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        WebViewHelper.logError(PLUGIN_NAME + " " + action);
        if ("startTimeProfile".equals(action)) {
            TimeProfileModel timeProfileModel = null;
            try {
                timeProfileModel = JSON.parseObject(params, TimeProfileModel.class);
            } catch (Exception e) {
                LogUtil.warn(e);
            }
            if (timeProfileModel == null) {
                callback.error();
                return true;
            }

            // On start, success is sent before the timer begins. On end, the timer stops before
            // success is sent.
            callback.success();
            // A missing profileTag is not rejected; the concatenation yields "H5_null".
            TimeProfileUtil.start("H5_" + timeProfileModel.profileTag);
            return true;
        } else if ("endTimeProfile".equals(action)) {
            TimeProfileModel timeProfileModel = null;
            try {
                timeProfileModel = JSON.parseObject(params, TimeProfileModel.class);
            } catch (Exception e) {
                LogUtil.warn(e);
            }
            if (timeProfileModel == null) {
                callback.error();
                return true;
            }
            TimeProfileUtil.end("H5_" + timeProfileModel.profileTag);
            callback.success();
            return true;
        }else if("setTraceId".equals(action)){
            TraceIdModel traceIdModel = null;
            try {
                traceIdModel = JSON.parseObject(params, TraceIdModel.class);
            } catch (Exception e) {
                LogUtil.warn(e);
            }
            if (traceIdModel == null) {
                callback.error();
                return true;
            }
            // traceId is passed on exactly as parsed, including null.
            BrowserConfig.getInstance().setValue(traceIdModel.traceId);
            callback.success();
        }

        // Reached after setTraceId as well as for unknown actions.
        return false;
    }

    /**
     * Bound from {"profileTag":".."}.
     */
    private static class TimeProfileModel implements Serializable {
        public String profileTag;
    }

    private static class TraceIdModel implements Serializable {
        public String traceId;
    }
}
