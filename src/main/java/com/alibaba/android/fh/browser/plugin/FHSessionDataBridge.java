/*
 * Keeps string values by name in sSessionData, so pages can set, get and remove them. The map is
 * static, so every instance of this plugin shares it. execute dispatches on the action and returns
 * false only for unknown actions. Each handler parses the JSON params and answers error when
 * parsing fails or name is empty; otherwise it updates or reads the map.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public class FHSessionDataBridge extends WVApiPlugin {

    public static final String PLUGIN_NAME = "FHSessionData";
    /**
     * ConcurrentHashMap rejects null keys and values. That is why the handlers refuse empty names
     * and storeSessionData swaps null data for an empty string.
     */
    public static final ConcurrentHashMap<String, String> sSessionData = new ConcurrentHashMap<>();

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        boolean result = true;
        WebViewHelper.logError(PLUGIN_NAME + " " + action);
        // StringUtils.equals lets a null action reach the final else and return false.
        if (StringUtils.equals(action, "set")) {
            storeSessionData(params, callback);
        } else if (StringUtils.equals(action, "get")) {
            getSessionData(params, callback);
        } else if (StringUtils.equals(action, "remove")) {
            removeSessionData(params, callback);
        } else {
            result = false;
        }
        return result;
    }

    private void removeSessionData(String params, WVCallBackContext callback) {
        JSONObject o = null;
        try {
            o = JSON.parseObject(params);
        } catch (Exception e) {
            LogUtil.error(e);
        }

        if (null == o) {
            if (callback != null) {
                callback.error();
            }
            return;
        }

        String name = o.getString("name");
        if (TextUtils.isEmpty(name)) {
            if (callback != null) {
                callback.error();
            }
            return;
        }

        sSessionData.remove(name);

        if (callback != null) {
            callback.success();
        }
    }

    private void getSessionData(String params, WVCallBackContext callback) {
        JSONObject o = null;
        try {
            o = JSON.parseObject(params);
        } catch (Exception e) {
            LogUtil.error(e);
        }

        if (null == o) {
            if (callback != null) {
                callback.error();
            }
            return;
        }

        String name = o.getString("name");
        if (TextUtils.isEmpty(name)) {
            if (callback != null) {
                callback.error();
            }
            return;
        }

        // An unknown name yields null here. The page then gets a success whose data is null, not
        // an error.
        String object = sSessionData.get(name);
        WVResult result = new WVResult();
        result.addData("data", object);
        if (callback != null) {
            callback.success(result);
        }
    }

    private void storeSessionData(String params, WVCallBackContext callback) {
        SetSessionDataParams sessionDataParams = null;
        try {
            sessionDataParams = JSON.parseObject(params, SetSessionDataParams.class);
        } catch (Exception e) {
            LogUtil.error(e);
        }

        if (null == sessionDataParams || TextUtils.isEmpty(sessionDataParams.name)) {
            if (callback != null) {
                callback.error();
            }
            return;
        }

        // Example: {"name":"k"} with no data stores "" under k, so a later get returns "" rather
        // than null.
        sSessionData.put(sessionDataParams.name, sessionDataParams.data == null ? "" : sessionDataParams.data);

        if (callback != null) {
            callback.success();
        }
    }


    /**
     * Parsed from {"name":"..","data":".."}; data must already be a string.
     */
    public final static class SetSessionDataParams implements Serializable{
        public String name;
        public String data;
    }
}
