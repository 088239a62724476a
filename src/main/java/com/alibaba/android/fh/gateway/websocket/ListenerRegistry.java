/*
 * Contract for attaching and detaching topic listeners by topic id; subscribe and unsubscribe are
 * default aliases that only forward to addListener and removeListener, so implementers supply just
 * those two.
 */
package com.alibaba.android.fh.gateway.websocket;

public interface ListenerRegistry{
    /**
     * 监听指定的topicId
     *
     * @param topicId
     * @param listener
     */
    public void addListener(String topicId, TopicListener listener);

    /**
     * 移除对指定topicId的监听
     *
     * @param topicId
     * @param listener
     */
    public void removeListener(String topicId, TopicListener listener);

    default void subscribe(String topicId, TopicListener listener) {
        addListener(topicId, listener);
    }

    default void unsubscribe(String topicId, TopicListener listener) {
        removeListener(topicId, listener);
    }
}
