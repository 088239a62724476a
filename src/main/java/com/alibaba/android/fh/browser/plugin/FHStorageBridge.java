/*
 * Gives pages set, get and remove of named string values through the object returned by d.a().a
 * for the fixed key H5_STORAGE_MODULE_NAME. Each handler parses {name, data} into StorageParams
 * and answers error when parsing fails or name is empty. It then answers error when that object is
 * null or when any later call throws. Each handler returns true once reached, so execute returns
 * false only for unknown actions, and the outcome reaches the page only through callback.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.taobao.alivfssdk.cache.d;

import java.io.Serializable;

public class FHStorageBridge extends WVApiPlugin {

    public static final String PLUGIN_NAME = "FHStorage";
    /**
     * All three actions pass this same key to d.a().a.
     */
    private static final String H5_STORAGE_MODULE_NAME = "h5_storage_module_name";


    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        boolean result = false;
        WebViewHelper.logError(PLUGIN_NAME + " " + action);
        if (StringUtils.equals(action, "set")) {
            result = setData(params, callback);
        } else if (StringUtils.equals(action, "get")) {
            result = getData(params, callback);
        } else if(StringUtils.equals(action, "remove")){
            result = removeData(params, callback);
        }

        return result;
    }

    private boolean removeData(String params, WVCallBackContext callback) {
        StorageParams storageParams = null;
        try {
            storageParams = JSON.parseObject(params, StorageParams.class);
        } catch (Exception e) {
            LogUtil.error(e);
        }

        if (null == storageParams || StringUtils.isEmpty(storageParams.name) ) {
            LogUtil.error("invalid StorageParams");
            // callback is used without null checks throughout this class, so callers must supply
            // one.
            callback.error();
            return true;
        }

        try {
            com.taobao.alivfssdk.cache.b cache = d.a().a(H5_STORAGE_MODULE_NAME);
            if (null == cache) {
                LogUtil.error("set H5_STORAGE failed because of cacheForModule failed.");
                callback.error();
                return true;
            }

            // The boolean from b().b(name) alone picks success or error.
            if (cache.b().b(storageParams.name)) {
                callback.success();
            } else {
                callback.error();
            }
        } catch (Exception e) {
            callback.error();
        }

        return true;
    }

    private boolean getData(String params, WVCallBackContext callback) {
        StorageParams storageParams = null;
        try {
            storageParams = JSON.parseObject(params, StorageParams.class);
        } catch (Exception e) {
            LogUtil.error(e);
        }

        if (null == storageParams || StringUtils.isEmpty(storageParams.name) ) {
            LogUtil.error("invalid StorageParams");
            callback.error();
            return true;
        }

        try {
            com.taobao.alivfssdk.cache.b cache = d.a().a(H5_STORAGE_MODULE_NAME);
            if (null == cache) {
                LogUtil.error("set H5_STORAGE failed because of cacheForModule failed.");
                callback.error();
                return true;
            }

            // The stored value is cast to String. A value of another type throws
            // ClassCastException, which the catch below turns into an error callback.
            String data = (String) cache.b().a(storageParams.name);
            WVResult result = new WVResult();
            result.addData("data", data);
            callback.success(result);
        } catch (Exception e) {
            callback.error();
        }


        return true;
    }

    private boolean setData(String params, WVCallBackContext callback) {
        StorageParams storageParams = null;
        try {
            storageParams = JSON.parseObject(params, StorageParams.class);
        } catch (Exception e) {
            LogUtil.error(e);
        }

        if (null == storageParams || StringUtils.isEmpty(storageParams.name) ) {
            LogUtil.error("invalid StorageParams");
            callback.error();
            return true;
        }

        try {
            com.taobao.alivfssdk.cache.b cache = d.a().a(H5_STORAGE_MODULE_NAME);
            if (null == cache) {
                LogUtil.error("set H5_STORAGE failed because of cacheForModule failed.");
                callback.error();
                return true;
            }

            // The (Object) cast selects the overload that takes an Object value, so null data is
            // passed on as null. The returned boolean decides success or error.
            boolean isSuccess = cache.b().a(storageParams.name, (Object) storageParams.data);
            if(isSuccess){
                callback.success();
            }else {
                callback.error();
                LogUtil.error("set H5_STORAGE failed because of setObjectForKey failed.");
            }
        } catch (Exception e) {
            // Unlike the other two handlers, this path also logs the exception before answering.
            LogUtil.error(e);
            callback.error();
        }

        return true;
    }

    public final static class StorageParams implements Serializable{
        public String name;
        public String data;
    }
}
