/*
 * Registers the device with the cloud push service and keeps a list of listeners for each topic.
 * Each incoming message has its timing reported to analytics and is then routed to the listeners
 * of the topic named in its JSON body. initPush must run before anything touches listeners,
 * because it is the only place the topic map is created. Calling it again replaces the map and
 * drops every registered listener.
 */
package com.alibaba.android.fh.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.fh.commons.utils.TimeUtils;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.android.fh.push.listener.MessageListener;
import com.alibaba.android.fh.push.listener.RegisterCallback;
import com.alibaba.android.fh.push.report.MessageMeta;
import com.alibaba.android.fh.push.report.PushStats;
import com.alibaba.android.fh.push.service.MessageNotifier;
import com.alibaba.android.fh.push.service.MessageService;
import com.alibaba.android.fh.push.service.TopicService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class CloudPushClient implements MessageService, MessageNotifier, TopicService {

    /**
     * Maps a topic id to its listeners in insertion order; null until initPush runs.
     */
    private Map<String, List<MessageListener>> topicListeners;
    /**
     * Uses PushManager's name, so these log lines appear under PushManager.
     */
    private static String TAG = PushManager.class.getSimpleName();

    void initPush(Context context, String appKey, String appSecret, final RegisterCallback callback) {
        PushServiceFactory.init(context);
        // The callback, if given, gets the register response or the error code and message
        // unchanged.
        PushServiceFactory.getCloudPushService().register(context, appKey, appSecret, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMessage);
                }
            }
        });
        topicListeners = new HashMap<>(10);
    }


    @Override
    public void addTopicListener(String topic, MessageListener listener) {
        if (topic != null && listener != null) {
            synchronized (CloudPushClient.class) {
                List<MessageListener> list = topicListeners.get(topic);
                if (list == null) {
                    list = new LinkedList<>();
                    topicListeners.put(topic, list);
                }
                // A listener already in the list (by equals) is not added twice, so one remove
                // call fully unregisters it.
                if (!list.contains(listener)) {
                    list.add(listener);
                }
            }
        }
    }

    @Override
    public void removeTopicListener(String topic, MessageListener listener) {
        if (topic != null && listener != null) {
            synchronized (CloudPushClient.class) {
                List<MessageListener> list = topicListeners.get(topic);
                // Removing from an unknown topic does nothing, and an emptied list stays in the
                // map.
                if (list != null && list.contains(listener)) {
                    list.remove(listener);
                }
            }
        }
    }

    @Override
    public String getClient() {
        // The push service's device id serves as this client's id.
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }

    @Override
    public void onMessageReceived(CPushMessage cpushMessage) {
        String body = cpushMessage.getContent();
        // A null or empty body is dropped before the title is parsed, so such messages are not
        // reported either.
        if (body != null && body.length() != 0) {
            MessageMeta meta = MessageMeta.MessageMetaParser.parse(cpushMessage.getTitle());
            if (meta != null) {
                Log.i(TAG, String.format("doReceiveMessage-meta: metaId:%s create:%s arrival:%s", meta.msgId, meta.serverTime, meta.arrivalTime));
                reportMessageMeta(meta);
            }
            // The body must be a JSON object. A JSON array, other value or unparsable text is ignored.
            Object parsed = null;
            try {
                parsed = JSON.parse(body);
            } catch (JSONException ignore) {
            }
            JSONObject msg = parsed instanceof JSONObject ? (JSONObject) parsed : null;
            if (msg != null) {
                Log.i(TAG, String.format("doReceiveMessage-body: %s", body));
                String topic = msg.getString("topicId");
                if (topic != null) {
                    List<MessageListener> listenerList = null;
                    // Listeners are copied under the lock and called outside it, so a listener can
                    // add or remove listeners without disturbing this loop.
                    synchronized (CloudPushClient.class) {
                        List<MessageListener> list = topicListeners.get(topic);
                        if (list != null && list.size() > 0) {
                            listenerList = new ArrayList<>(list.size());
                            listenerList.addAll(list);
                        }
                    }
                    // The inner body is a JSON string. If it is missing or throws JSONException,
                    // listeners are still called with a null message.
                    String msgBody = msg.getString("body");
                    JSONObject content = null;
                    if (msgBody != null) {
                        try {
                            content = JSONObject.parseObject(msgBody);
                        } catch (JSONException ignore) {
                        }
                    }
                    if (listenerList != null && listenerList.size() > 0) {
                        for (MessageListener listener : listenerList) {
                            listener.onMessage(topic, content);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a msg hit with the id and both formatted times. When arrival lags the server time by
     * at least two whole seconds, it also sends a delayedMsg hit with the same params.
     */
    private void reportMessageMeta(MessageMeta meta) {
        Map<String, String> params = null;
        if (meta != null) {
            params = new HashMap<>();
        }
        if (!TextUtils.isEmpty(meta.msgId)) {
            params.put(PushStats.PARAM_MSG, meta.msgId);
        }
        params.put(PushStats.PARAM_SERVER, TimeUtils.formatTime(meta.serverTime));
        params.put(PushStats.PARAM_ARRIVAL, TimeUtils.formatTime(meta.arrivalTime));
        AnalyticsHelper.sendCustomHit(PushStats.EVENT_NAME_MSG, PushStats.PAGE_NAME, params);

        // Integer division truncates: a lag of 1999 ms gives 1 and is not delayed, while 2500 ms
        // gives 2 and is. A non-numeric id leaves serverTime at 0, so the whole arrival timestamp
        // counts as lag.
        if ((meta.arrivalTime - meta.serverTime) / 1000 >= 2) {
            AnalyticsHelper.sendCustomHit(PushStats.EVENT_NAME_DELAYED_MSG, PushStats.PAGE_NAME, params);
        }
    }
}
