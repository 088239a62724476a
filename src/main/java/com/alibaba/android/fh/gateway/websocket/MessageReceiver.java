/*
 * Receives raw message strings; onNotify by default just forwards to onMessage.
 */
package com.alibaba.android.fh.gateway.websocket;

/**
 * 处理消息
 */
public interface MessageReceiver {

    /**
     * 收到消息
     * @param message
     */
    void onMessage(String message);

    default void onNotify(String message) {
        onMessage(message);
    }
}
