/*
 * Parses raw websocket message strings into WebSocketMeta objects and fans each one out to the
 * listeners registered for its topic id. Registration and dispatch share one map from topic id to
 * listener list, guarded by a lock on the class object, so all instances contend for the same
 * lock. Each accepted message is logged and sent to analytics before it reaches a snapshot of its
 * topic's listeners.
 */
package com.alibaba.android.fh.gateway.websocket;

import android.text.TextUtils;

import com.alibaba.android.fh.gateway.utils.LogUtils;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 对消息进行分发
 */
public class WebSocketDispatcher implements MessageReceiver,ListenerRegistry {

    // 监听对象
    private Map<String, List<TopicListener>> listenersByTopic = new HashMap<>();

    /**
     * 监听指定的topicId
     */
    @Override
    public void addListener(String topicId, TopicListener listener){
        if(topicId == null || listener == null){
            return;
        }

        synchronized (WebSocketDispatcher.class){
            List<TopicListener> listenerList = listenersByTopic.get(topicId);
            if(listenerList == null){
                listenerList = new LinkedList<>();
                listenersByTopic.put(topicId, listenerList);
            }

            // A listener already in the topic's list is not added twice, so repeated subscribe
            // calls still deliver each message to it once.
            if(!listenerList.contains(listener)){
                listenerList.add(listener);
            }
        }
    }

    /**
     * 移除对指定topicId的监听
     */
    @Override
    public void removeListener(String topicId, TopicListener listener){
        if(topicId == null || listener == null){
            return;
        }

        synchronized (WebSocketDispatcher.class){
            List<TopicListener> listenerList = listenersByTopic.get(topicId);
            // An emptied list stays in the map, and a later add for the same topic reuses it.
            if(listenerList != null && listenerList.contains(listener)){
                listenerList.remove(listener);
            }
        }
    }

    /**
     * 触发topic的消息
     * @param message
     */
    @Override
    public void onMessage(String message){
        if(TextUtils.isEmpty(message)){
            return;
        }

        WebSocketMeta websocketMeta = null;
        // Malformed JSON is dropped silently, and so are messages that parse but carry no topic
        // id.
        try{
            websocketMeta = JSON.parseObject(message, WebSocketMeta.class);
        }catch (Exception ex){
            return;
        }

        if(websocketMeta == null || TextUtils.isEmpty(websocketMeta.topicId)){
            return;
        }

        trackMessage(websocketMeta);

        // trigger topic message
        List<TopicListener> listenerList = null;
        // The listeners are copied under the lock and called outside it, so a listener can add or
        // remove listeners during its own callback without disturbing this loop and without
        // holding the lock.
        synchronized (WebSocketDispatcher.class){
            List<TopicListener> list = listenersByTopic.get(websocketMeta.topicId);
            if(list != null && list.size() > 0){
                listenerList = new ArrayList<>(list.size());
                listenerList.addAll(list);
            }
        }

        if(listenerList != null && listenerList.size() > 0){
            for(TopicListener listener : listenerList){
                listener.onTopicMessage(websocketMeta.topicId, websocketMeta.body);
            }
        }

    }

    /**
     * 发送websocket消息 log
     * @param websocketMeta
     */
    private void trackMessage(WebSocketMeta websocketMeta){
        Map<String, String> ext = new HashMap<String, String>(3);
        // Latency from the server stamp to the local stamp: a date of 1000 and a currentTime of
        // 1250 give "250".
        String duration = String.valueOf(websocketMeta.currentTime - websocketMeta.date);
        LogUtils.log("webSocketDuration:" + duration + ",serverTime:" + websocketMeta.date +",currentTime:" + websocketMeta.currentTime);
        ext.put("duration", duration);
        ext.put("topicId", websocketMeta.topicId);
        ext.put("body", String.valueOf(websocketMeta.body));
        AnalyticsHelper.sendCustomHit("onNotify", "FHWebSocket",ext);
    }
}
