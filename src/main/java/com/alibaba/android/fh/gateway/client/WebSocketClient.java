/*
 * Process-wide WebSocket client: the builder gets Scheme.WEBSOCKET and 5000L before the parent
 * setup, and each send is logged with the request's f() and n() values plus the client's c()
 * value. getWebSocketId returns that same c() value, which RequestDispatcher sends as the
 * X-WebSocket-Id header when non-empty.
 */
package com.alibaba.android.fh.gateway.client;

import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.utils.LogUtils;
import com.alibaba.cloudapi.sdk.c.j;
import com.alibaba.cloudapi.sdk.enums.Scheme;

public class WebSocketClient extends com.alibaba.cloudapi.sdk.a.c {
    static WebSocketClient instance = new WebSocketClient();

    public static WebSocketClient getInstance() {
        return instance;
    }

    @Override
    public void a(j builder) {
        builder.a(Scheme.WEBSOCKET);
        builder.a(5000L);
        super.a(builder);
    }

    @Override
    public void sendAsyncRequest(com.alibaba.cloudapi.sdk.c.d request, com.alibaba.cloudapi.sdk.c.a callback) {
        LogUtils.log(FHClient.config.logPrefix + request.f() + ",webSocketId:" + instance.c() + ",socketType:" + request.n());
        super.sendAsyncRequest(request, callback);
    }

    public String getWebSocketId() {
        return instance.c();
    }
}
