/*
 * Lets web pages subscribe to and unsubscribe from push topics. Each (topicId, topicTag) pair gets
 * its own MessageListener, registered with the topic service from PushManager, and each message
 * that listener receives is reposted to JavaScript as a WindVane notification named by the topic.
 * execute parses the JSON params into TopicModel, rejects a missing or empty list, and then routes
 * to subscribeTopic or unSubscribeTopic. pushJsSubscribe remembers every pair this plugin
 * registered. Unsubscribing and onDestroy use it to hand the same listener objects back to
 * removeListener.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.push.PushManager;
import com.alibaba.android.fh.push.listener.MessageListener;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FHPushBridge extends WVApiPlugin {


    public static final String PLUGIN_NAME = "FHPush";

    private static final String SUBSCRIBE = "subscribe";
    private static final String UN_SUBSCRIBE = "unSubscribe";


    /**
     * Keyed by topicId, each list holds the (topicTag, listener) pairs added by subscribe, in
     * insertion order. unSubscribeTopic removes pairs but never keys, so a topicId can remain with
     * an empty list.
     */
    public Map<String ,List<Pair<String,MessageListener>>> pushJsSubscribe = new HashMap<>();

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        boolean result = false;


        // Any other action falls through and returns false, marking it unhandled.
        if (SUBSCRIBE.equals(action) || UN_SUBSCRIBE.equals(action)) {
             TopicModel topicModel = null;
             try{
                 // Expected shape is {"topic":[{"topicId":"..","topicTag":".."}]}. A parse failure
                 // is only logged and leaves topicModel null, which the check below turns into an
                 // error callback.
                 topicModel = JSONObject.parseObject(params, TopicModel.class);
             }catch (Exception e){
                 LogUtil.warn(e);
             }
             if(topicModel == null || topicModel.topic ==null || topicModel.topic.size() == 0){
                 JSONObject errorJson = new JSONObject();
                 // The error body is a single pair whose key and value both come from string
                 // resources.
                 errorJson.put(mContext.getString(ResourceIds.StringRes.fh_ws_error_msg_key), mContext.getString(ResourceIds.StringRes.fh_ws_error_msg_value));


                 callback.error(errorJson.toString());
                 return false;
             }
             if(SUBSCRIBE.equals(action)){
                 // subscribeTopic sends the callback itself, either success or error, so execute
                 // must not answer again here.
                 subscribeTopic(topicModel.topic, callback);
             }else {
                 unSubscribeTopic(topicModel.topic);
                 // Success is reported even when none of the listed pairs was registered.
                 callback.success();
             }

             // True whenever the list was non-empty, even if some topics failed.
             result = true;


        }

        return result;

    }

    /**
     * Subscribes every valid entry and skips null entries silently. Entries with an empty topicId
     * or topicTag are collected into failedTopic. Valid entries are still subscribed when others
     * fail, so one error callback can follow partial success. For example, [{a,x},{"",y}]
     * subscribes a/x and then answers error listing the second entry.
     */
    private void subscribeTopic(List<TopicModelTag> topic, WVCallBackContext callback){
        JSONArray failedTopic = null;
        for (TopicModelTag topicModelTag : topic) {

            if(topicModelTag == null){
                continue;
            }
            if(TextUtils.isEmpty(topicModelTag.topicId) || TextUtils.isEmpty(topicModelTag.topicTag)){

                if(failedTopic == null){
                    failedTopic = new JSONArray();
                }

                // The raw map echoes both fields of the rejected entry back to the page, including
                // whichever one was empty or null.
                Map map = new HashMap();
                map.put(mContext.getString(ResourceIds.StringRes.fh_ws_topic_id), topicModelTag.topicId);
                map.put(mContext.getString(ResourceIds.StringRes.fh_ws_topic_tag), topicModelTag.topicTag);
                failedTopic.add(map);
                continue;
            }
            subscribe(topicModelTag);
        }
        if(failedTopic != null){
            JSONObject result = new JSONObject();
            result.put(mContext.getString(ResourceIds.StringRes.fh_ws_topic), failedTopic);
            callback.error(result.toString());
        }else {
            callback.success();
        }

    }

    /**
     * Precondition: topicId and topicTag are non-empty, which subscribeTopic checks before
     * calling.
     */
    private void subscribe(TopicModelTag topicModelTag){


        // a tag already registered for this topic is not subscribed twice
        if(pushJsSubscribe.containsKey(topicModelTag.topicId)){
            List<Pair<String,MessageListener>> topic = pushJsSubscribe.get(topicModelTag.topicId);
            for (Pair<String, MessageListener> topicPair : topic) {
                if(topicPair != null && topicModelTag.topicTag.equals(topicPair.first)){
                    return;
                }
            }
        }

        WebViewHelper.logError("FHPush subscribe:"+topicModelTag.topicId+","+topicModelTag.topicTag);
        // The JS event is named by the topic the push service passes in, not by topicTag. Null
        // data is posted as null.
        MessageListener messageListener = new MessageListener() {
            @Override
            public void onMessage(String topic, JSONObject data) {
                if(!TextUtils.isEmpty(topic)){
                    WebViewHelper.logError("FHPush postNotificationToJS:"+topic);
                    WVStandardEventCenter.postNotificationToJS(topic, data != null ? data.toString() : null);
                }
            }
        };

        // The listener is registered first and then recorded in the map. Both steps are needed so
        // unSubscribeTopic and onDestroy can later find and remove this exact instance.
        PushManager.getInstance().getTopicService().addListener(topicModelTag.topicId,messageListener);


        if(pushJsSubscribe.containsKey(topicModelTag.topicId)){
            pushJsSubscribe.get(topicModelTag.topicId).add(new Pair<String,MessageListener>(topicModelTag.topicTag,messageListener));
        }else {
            List<Pair<String,MessageListener>> topic = new ArrayList<>();
            topic.add(new Pair<String,MessageListener>(topicModelTag.topicTag,messageListener));
            pushJsSubscribe.put(topicModelTag.topicId,topic);
        }
    }

    /**
     * Removes every stored pair whose tag matches, detaching its listener from the topic service.
     * Null, empty or unknown entries are ignored rather than reported.
     */
    private void unSubscribeTopic(List<TopicModelTag> topic){
        for (TopicModelTag topicModelTag : topic) {

            if(topicModelTag == null){
                continue;
            }
            if(TextUtils.isEmpty(topicModelTag.topicId) || TextUtils.isEmpty(topicModelTag.topicTag)){
                continue;
            }

            if(pushJsSubscribe.containsKey(topicModelTag.topicId)){
                List<Pair<String,MessageListener>> messageList = pushJsSubscribe.get(topicModelTag.topicId);


                for(Iterator<Pair<String,MessageListener>> it = messageList.iterator(); it.hasNext();){
                    Pair<String,MessageListener> topicPair = it.next();
                    if(topicPair == null || !topicModelTag.topicTag.equals(topicPair.first)){
                        continue;
                    }

                    WebViewHelper.logError("FHPush unsubscribe:"+topicModelTag.topicId+","+topicModelTag.topicTag);
                    PushManager.getInstance().getTopicService().removeListener(topicModelTag.topicId,topicPair.second);
                    // Removing through the iterator lets the list shrink while it is being walked,
                    // without a ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Detaches every listener this plugin registered, so no further messages are posted on its
        // behalf. The map is emptied before the superclass teardown.
        for (Map.Entry<String, List<Pair<String,MessageListener>>> entry : pushJsSubscribe.entrySet()) {
            for (Pair<String,MessageListener> topicPair : entry.getValue()) {
                if(topicPair != null){
                    PushManager.getInstance().getTopicService().removeListener(entry.getKey(), topicPair.second);
                }
            }
        }
        pushJsSubscribe.clear();
        super.onDestroy();
    }

    /**
     * JSON binding for the params; topic must match the key the page sends.
     */
    public static class TopicModel implements Serializable{
        public List<TopicModelTag> topic;
    }

    public static class TopicModelTag implements Serializable{
        public String topicId;
        public String topicTag;
    }
}
