/*
 * Opens FHOrderShareActivity for the show action, taking orderId and type from the params JSON.
 * execute returns true for show whether or not the params parse, and false for any other action.
 */
package com.alibaba.android.fh.hotel.plugin;

import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;

import com.alibaba.android.fh.hotel.share.FHOrderShareActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单分享插件
 *
 */
public class FHOrderShareBridge extends e {
    public static final String PLUGIN_NAME = "FHShare";
    public static final String ACTION_NAME = "show";
    public static final String ACTION_PARAM_ORDER_ID = "orderId";
    public static final String ACTION_PARAM_TYPE = "type";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        if (ACTION_NAME.equals(action)) {
            try {
                // getString throws JSONException when a key is missing, so both orderId and type
                // are required; for example, {"orderId":"1"} without type ends in
                // callbackContext.c() and no activity starts.
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString(ACTION_PARAM_ORDER_ID);
                String shareType = jsonObject.getString(ACTION_PARAM_TYPE);
                FHOrderShareActivity.start(mContext, orderId, shareType);
                if (null != callbackContext) {
                    callbackContext.b();
                }
            } catch (JSONException e) {
                if (null != callbackContext) {
                    callbackContext.c();
                }
            }
            return true;
        }
        return false;
    }
}
