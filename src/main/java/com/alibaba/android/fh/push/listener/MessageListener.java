/*
 * Receives a pushed message's topic and its parsed body, which may be null.
 */
package com.alibaba.android.fh.push.listener;

import com.alibaba.fastjson.JSONObject;

public interface MessageListener {
    void onMessage(String topic, JSONObject message);
}
