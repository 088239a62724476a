package com.alibaba.android.fh.gateway.websocket;

import com.alibaba.fastjson.JSONObject;

/**
 * Callback for messages on a topic it was registered for; body may be null when the message
 * carries none.
 */
public interface TopicListener{
    /**
     * 消息返回
     *
     * @param topicId
     * @param body
     */
    public void onTopicMessage(String topicId, JSONObject body);
}
