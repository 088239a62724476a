/*
 * Keeps a static map from config key to listeners, asks ConfigLoader.fetchConfig for fresh config
 * whenever an "AppFront" broadcast arrives, and reads values back by key. init must succeed with a
 * non-null Application before broadcasts can start fetches. ConfigLoader then calls
 * notifyListeners for each key it stores successfully, and getConfig reads the same
 * "fhConfigCenter" chain that ConfigLoader writes to.
 */
package com.alibaba.android.fh.config;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.alivfssdk.cache.d;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 客户端配置中心
 */
public class ConfigCenter {

    /**
     * Each list keeps registration order and may hold the same listener twice under one key; the
     * lists are plain ArrayLists, changed and walked only inside methods locked on the
     * ConfigCenter class.
     */
    private static Map<String, List<ConfigListener>> listeners = new ConcurrentHashMap<String, List<ConfigListener>>();

    /**
     * 收到 AppFront 广播时重新拉取配置
     */
    private static BroadcastReceiver appFrontReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("AppFront".equals(intent.getAction())) {
                ConfigLoader.fetchConfig();
            }
        }
    };

    /**
     * 初始化配置中心
     */
    public static synchronized boolean init(Application application) {
        // A null application gives false and registers nothing.
        if (application == null) {
            return false;
        }
        registerAppFrontReceiver(application);
        return true;
    }


    private static void registerAppFrontReceiver(Application application) {
        if (application == null || appFrontReceiver == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("AppFront");
        application.registerReceiver(appFrontReceiver, intentFilter);
    }

    public static void addListener(String key, ConfigListener listener) {
        // Empty keys and null listeners are dropped without any error.
        if (!TextUtils.isEmpty(key) && listener != null) {
            putListener(key, listener);
        }
    }

    private static synchronized void putListener(String key, ConfigListener listener) {
        // The check and the put run under the class lock, so two threads adding the first listener
        // for a key cannot each create their own list.
        if (listeners.containsKey(key)) {
            listeners.get(key).add(listener);
        } else {
            List<ConfigListener> list = new ArrayList<>();
            list.add(listener);
            listeners.put(key, list);
        }
    }

    /**
     * Listeners run in registration order on the caller's thread while the class lock is held, so
     * an addListener call from another thread waits until every listener has returned.
     */
    protected static synchronized void notifyListeners(String key, JSONObject config) {
        // 发通知
        if (!TextUtils.isEmpty(key) && listeners.containsKey(key)) {
            List<ConfigListener> list = listeners.get(key);
            if (list != null && !list.isEmpty()) {
                for (ConfigListener listener : list) {
                    listener.onConfigChanged(key, config);
                }
            }
        }
    }

    public static JSONObject getConfig(String key) {
        // Casts whatever the chain returns for key, so a stored value of another type throws
        // ClassCastException.
        return (JSONObject) d.a().a("fhConfigCenter").b().a(key);
    }

    /**
     * 配置变化监听
     */
    public interface ConfigListener {
        void onConfigChanged(String key, JSONObject config);
    }
}
