package com.alibaba.android.fh.gateway;

import com.alibaba.android.fh.gateway.websocket.ListenerRegistry;
import com.alibaba.android.fh.gateway.websocket.MessageReceiver;
import com.alibaba.android.fh.gateway.websocket.WebSocketDispatcher;

/**
 * Holds the one WebSocketDispatcher: FHClient hands it each notification of the WebSocket channel,
 * and topic listeners subscribe to it.
 */
public class GatewayManager {

    /**
     * Created eagerly, so every caller shares the one dispatcher.
     */
    private static final GatewayManager instance = new GatewayManager();

    private final WebSocketDispatcher dispatcher = new WebSocketDispatcher();

    public static GatewayManager getInstance() {
        return instance;
    }

    /**
     * This and getWebSocketClient return the same object, so messages passed in here reach the
     * listeners added there.
     */
    public MessageReceiver getNotifier() {
        return dispatcher;
    }

    public ListenerRegistry getWebSocketClient() {
        return dispatcher;
    }
}
