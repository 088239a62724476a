/*
 * Message envelope parsed from JSON: the topic id, a server timestamp, a free-form body, and a
 * local timestamp that defaults to the object's creation time.
 */
package com.alibaba.android.fh.gateway.websocket;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * websocket有关的元数据
 */
public class WebSocketMeta implements Serializable {
    // 时间戳
    public long date;
    // 自定义
    public JSONObject body;
    public String topicId;

    public long currentTime = System.currentTimeMillis();

}
