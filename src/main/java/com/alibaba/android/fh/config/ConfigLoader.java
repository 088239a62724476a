/*
 * Requests all config with GET on "/xjcc/getData" and, on success, hands the response to a
 * background task. That task walks the top-level keys of the JSON data, passes each key's object
 * to the "fhConfigCenter" chain, and notifies ConfigCenter listeners for a key only after that
 * store call reports success. The failure and system-error callbacks do nothing, so earlier config
 * and listeners stay as they were.
 */
package com.alibaba.android.fh.config;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.android.fh.gateway.ApiCall;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alibaba.fastjson.JSONObject;
import com.taobao.alivfssdk.cache.d;
import com.taobao.alivfssdk.cache.h;

import java.util.Iterator;
import java.util.Set;

public class ConfigLoader {

    /**
     * 请求配置数据
     */
    public static void fetchConfig() {
        FHRequest request = new FHRequest();
        request.setPath("/xjcc/getData");
        request.setRequestType("GET");
        ApiCall apiCall = ApiCall.create(request).setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(FHSuccessResponse response) {
                // 更新缓存
                ConfigApplyTask task = new ConfigApplyTask(response);
                // Parsing and storing run on AsyncTask's shared pool rather than on the thread
                // that delivered onSuccess.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void onFailure(FHErrorResponse response) {

            }

            @Override
            public void onSystemError(FHErrorResponse response) {
            }
        });
        apiCall.execute();
    }

    static class ConfigApplyTask extends AsyncTask<Void, Void, Void> {

        private FHSuccessResponse response;

        ConfigApplyTask(FHSuccessResponse response) {
            this.response = response;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A null response or an empty data string ends the task before the chain is touched.
            if (response == null || TextUtils.isEmpty(response.getData())) {
                return null;
            }
            // Any exception inside this try ends the whole pass, so keys after the failing one are
            // never handed to the chain.
            try {
                // 更新缓存
                final JSONObject object = response.getJsonData();
                Set<String> keys = object.keySet();
                if (keys != null) {
                    final Iterator<String> iterator = keys.iterator();
                    // e() runs once per response, after the data has parsed and before the first
                    // key is written.
                    d.a().a("fhConfigCenter").e();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (!TextUtils.isEmpty(key)) {
                            final JSONObject config = object.getJSONObject(key);
                            d.a().a("fhConfigCenter").a(response.getClass().getClassLoader()).b()
                                    .a(key, config, new h.b() {
                                        @Override
                                        public void onObjectSetCallback(String key, boolean success) {
                                            // For data {"a":{...},"b":{...}} there are two store
                                            // calls and at most two notifyListeners calls, each
                                            // with the same object that was stored.
                                            if (success) {
                                                ConfigCenter.notifyListeners(key, config);
                                            }
                                        }
                                    });
                        }
                    }

                }
            } catch (Exception e) {

            }
            return null;
        }
    }
}
