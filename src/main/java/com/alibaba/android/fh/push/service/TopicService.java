package com.alibaba.android.fh.push.service;

import com.alibaba.android.fh.push.listener.MessageListener;

/**
 * Listeners for the push messages of a topic; add, subscribe and addTopicListener are one call, as
 * are their removing twins.
 */
public interface TopicService {

    /**
     * Only this pair is abstract; the four defaults below delegate to it, so implementations
     * override just these two.
     */
    void addTopicListener(String topic, MessageListener listener);

    void removeTopicListener(String topic, MessageListener listener);

    default void addListener(String topic, MessageListener listener) {
        addTopicListener(topic, listener);
    }

    default void removeListener(String topic, MessageListener listener) {
        removeTopicListener(topic, listener);
    }

    default void subscribe(String topic, MessageListener listener) {
        addTopicListener(topic, listener);
    }

    default void unsubscribe(String topic, MessageListener listener) {
        removeTopicListener(topic, listener);
    }
}
