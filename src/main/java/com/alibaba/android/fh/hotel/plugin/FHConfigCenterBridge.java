/*
 * Lets web pages subscribe to configuration topics. For a subscribe action, it returns the current
 * config of each named topic at once and registers a listener that later posts changes to
 * JavaScript as _fh_config_info events. Any other action returns false.
 */
package com.alibaba.android.fh.hotel.plugin;

import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;

import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.config.ConfigCenter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * 配置中心插件
 *
 */
public class FHConfigCenterBridge extends e {
    public static final String PLUGIN_NAME = "FHConfigCenter";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        boolean result = false;
        if ("subscribe".equals(action)) {
            // 订阅配置中心
            registerModule(params, callbackContext);
            result = true;
        }

        return result;
    }

    private void registerModule(String params, i callbackContext) {
        WVSubscribeModel modelData;
        try {
            modelData = JSON.parseObject(params, WVSubscribeModel.class);
        } catch (Exception e) {
            LogUtil.logException(e);
            modelData = null;
        }
        // Parse failure, empty params or no topic list give a bare error callback.
        if (null == modelData || null == modelData.topic) {
            if (null != callbackContext) {
                callbackContext.c();
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            // Topics with no config are skipped: for {"topic":["a","b"]} where only a has a
            // config, the result is {"a": "<a's JSON text>"}, with each value being the config's
            // own JSON string.
            for (String topic : modelData.topic) {
                JSONObject config = ConfigCenter.getConfig(topic);
                if (null != config) {
                    jsonObject.put(topic, config.toString());
                }
            }

            // If no topic has a config yet, callbackContext gets no call here, and data arrives
            // only through the listeners.
            if (jsonObject.size() > 0) {
                callbackContext.b(jsonObject.toString());
            }
            for (String topic : modelData.topic) {
                // A new ConfigSubscriber is added per topic on every subscribe call, including
                // topics that had no config.
                ConfigCenter.addListener(topic, new ConfigSubscriber());
            }
        }
    }

    private static class ConfigSubscriber implements ConfigCenter.ConfigListener {

        @Override
        public void onConfigChanged(String key, JSONObject configData) {
            // A null config is posted as {key: ""}; otherwise the value is the config serialized
            // to a JSON string, not a nested object.
            String dataJson = configData == null ? "" : JSON.toJSONString(configData);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(key, dataJson);
            WVStandardEventCenter.postNotificationToJS("_fh_config_info", jsonObject.toString());
        }
    }


    public static class WVSubscribeModel implements Serializable {
        public List<String> topic;
    }
}
