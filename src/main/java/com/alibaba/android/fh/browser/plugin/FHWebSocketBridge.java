/*
 * Bridges JavaScript subscribe and unSubscribe calls to the gateway WebSocket client. execute
 * parses the JSON params into a TopicModel, rejects an absent or empty topic list, then routes to
 * subscribeTopic or unSubscribeTopic. Subscriptions are tracked in webSocketJsSubscribe, keyed by
 * topicId with one (topicTag, listener) pair per tag. Keeping the pairs lets unsubscribe and
 * onDestroy pass the same listener instance back to the client. Each listener forwards incoming
 * messages to page JavaScript through WVStandardEventCenter.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.gateway.GatewayManager;
import com.alibaba.android.fh.gateway.websocket.TopicListener;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FHWebSocketBridge extends e {

    public static final String PLUGIN_NAME = "FHWebSocket";

    private static final String SUBSCRIBE = "subscribe";
    private static final String UN_SUBSCRIBE = "unSubscribe";

    /**
     * Shared by subscribe, unSubscribeTopic and onDestroy. One topicId may hold several tags, each
     * with its own listener registered on the client under that same topicId. A list emptied by
     * unsubscribing stays in the map, which subscribe tolerates because it only appends to an
     * existing list.
     */
    public Map<String, List<Pair<String, TopicListener>>> webSocketJsSubscribe = new HashMap<>();

    public static class TopicModel implements Serializable {
        public List<TopicModelTag> topic;
    }

    public static class TopicModelTag implements Serializable {
        public String topicId;
        public String topicTag;
    }

    /**
     * Returns true only for the two handled actions with a non-empty topic list; any other action
     * returns false without touching the callback. A parse failure is logged and treated like a
     * missing list, so the error JSON built from string resources goes to callback.c and false is
     * still returned.
     */
    @Override
    public boolean execute(String action, String params, i callback) {

        boolean result = false;
        if (SUBSCRIBE.equals(action) || UN_SUBSCRIBE.equals(action)) {
            TopicModel topicModel = null;
            try {
                topicModel = JSONObject.parseObject(params, TopicModel.class);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            if (topicModel == null || topicModel.topic == null || topicModel.topic.size() == 0) {
                JSONObject failResult = new JSONObject();
                failResult.put(mContext.getString(ResourceIds.StringRes.fh_ws_error_msg_key),
                        mContext.getString(ResourceIds.StringRes.fh_ws_error_msg_value));
                callback.c(failResult.toString());
                return result;
            }
            if (SUBSCRIBE.equals(action)) {
                subscribeTopic(topicModel.topic, callback);
            } else {
                unSubscribeTopic(topicModel.topic);
                callback.b();
            }
            result = true;
        }
        return result;
    }

    /**
     * Invalid entries do not stop the loop. For [{a,x},{b,""}], a/x is subscribed and one error
     * map for b is collected, keyed by the fh_ws_topic_id and fh_ws_topic_tag strings; the errors
     * array then goes to callback.c instead of callback.b. Null entries are skipped without being
     * reported.
     */
    private void subscribeTopic(List<TopicModelTag> topics, i callback) {
        JSONArray errors = null;
        for (TopicModelTag model : topics) {
            if (model == null) {
                continue;
            }
            if (TextUtils.isEmpty(model.topicId) || TextUtils.isEmpty(model.topicTag)) {
                if (errors == null) {
                    errors = new JSONArray();
                }
                HashMap<String, String> error = new HashMap<>();
                error.put(mContext.getString(ResourceIds.StringRes.fh_ws_topic_id), model.topicId);
                error.put(mContext.getString(ResourceIds.StringRes.fh_ws_topic_tag), model.topicTag);
                errors.add(error);
                continue;
            }
            subscribe(model);
        }
        if (errors != null) {
            JSONObject failResult = new JSONObject();
            failResult.put(mContext.getString(ResourceIds.StringRes.fh_ws_topic), errors);
            callback.c(failResult.toString());
        } else {
            callback.b();
        }
    }

    private void subscribe(TopicModelTag model) {
        // An existing topicId/topicTag pair makes the call a no-op, so repeating a subscribe
        // registers no second listener for that tag.
        boolean same = false;
        if (webSocketJsSubscribe.containsKey(model.topicId)) {
            List<Pair<String, TopicListener>> topicTags = webSocketJsSubscribe.get(model.topicId);
            for (Pair<String, TopicListener> s : topicTags) {
                if (s == null) {
                    continue;
                }
                if (model.topicTag.equals(s.first)) {
                    same = true;
                    break;
                }
            }
        }
        if (same) {
            return;
        } else {
            WebViewHelper.logError("WebSocket subscribe:" + model.topicId + "," + model.topicTag);
        }
        // A new listener per tag. Messages are posted to JS under the topic name the client
        // supplies, with a null payload when the JSON is null; empty topic names are dropped.
        TopicListener mTopicListener = new TopicListener() {
            @Override
            public void onTopicMessage(String topic, JSONObject jsonObject) {
                if (!TextUtils.isEmpty(topic)) {
                    WebViewHelper.logError("WebSocket postNotificationToJS:" + topic);
                    WVStandardEventCenter.postNotificationToJS(topic, jsonObject != null ? jsonObject.toString() : null);
                }
            }
        };
        GatewayManager.getInstance().getWebSocketClient().subscribe(model.topicId, mTopicListener);
        // The listener is stored only after the client subscribe call returns. It is appended to
        // the topicId's existing list, or a new list is created for a first-seen topicId.
        if (webSocketJsSubscribe.containsKey(model.topicId)) {
            List<Pair<String, TopicListener>> topicTags = webSocketJsSubscribe.get(model.topicId);
            topicTags.add(new Pair<>(model.topicTag, mTopicListener));
        } else {
            List<Pair<String, TopicListener>> topics2 = new ArrayList<>();
            topics2.add(new Pair<>(model.topicTag, mTopicListener));
            webSocketJsSubscribe.put(model.topicId, topics2);
        }
    }

    /**
     * Every pair matching the tag is removed and its listener unsubscribed from the client.
     * Iterator.remove allows deleting during the walk without a ConcurrentModificationException.
     * Unknown ids or tags are ignored silently, and execute calls callback.b afterwards
     * regardless.
     */
    private void unSubscribeTopic(List<TopicModelTag> topics) {
        for (TopicModelTag topic : topics) {
            if (topic == null || TextUtils.isEmpty(topic.topicId) || TextUtils.isEmpty(topic.topicTag)) {
                continue;
            }
            if (webSocketJsSubscribe.containsKey(topic.topicId)) {
                List<Pair<String, TopicListener>> topicTags = webSocketJsSubscribe.get(topic.topicId);
                Iterator<Pair<String, TopicListener>> iterator = topicTags.iterator();
                while (iterator.hasNext()) {
                    Pair<String, TopicListener> entry = iterator.next();
                    if (entry == null) {
                        continue;
                    }
                    if (topic.topicTag.equals(entry.first)) {
                        WebViewHelper.logError("WebSocket unsubscribe:" + topic.topicId + "," + topic.topicTag);
                        GatewayManager.getInstance().getWebSocketClient().unsubscribe(topic.topicId, entry.second);
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each stored listener is passed to the client's unsubscribe before the map is cleared,
        // and super.onDestroy runs last.
        for (Map.Entry<String, List<Pair<String, TopicListener>>> entry : webSocketJsSubscribe.entrySet()) {
            for (Pair<String, TopicListener> topicPair : entry.getValue()) {
                if (topicPair != null) {
                    GatewayManager.getInstance().getWebSocketClient().unsubscribe(entry.getKey(), topicPair.second);
                }
            }
        }
        webSocketJsSubscribe.clear();
        super.onDestroy();
    }
}
