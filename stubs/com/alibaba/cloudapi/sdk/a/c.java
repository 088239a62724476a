// Stand-in for the API gateway client SDK's WebSocket client: one OkHttp WebSocket to the configured
// host, opened at init and opened again a few seconds after it drops. A request goes out as the text
// frame {"seq","method","path","headers","form","apiType"} and its reply comes back as
// {"seq","status","headers","body"}; the gateway pushes a notification as {"notify":"<text>"}, handed
// to the listener. While the socket is down a request fails with "WebSocket conection lost ,
// connecting", and a reply that takes longer than the time-out with "Get Response Timeout".
package com.alibaba.cloudapi.sdk.a;

import com.alibaba.cloudapi.sdk.c.a;
import com.alibaba.cloudapi.sdk.c.d;
import com.alibaba.cloudapi.sdk.c.e;
import com.alibaba.cloudapi.sdk.c.j;
import com.alibaba.cloudapi.sdk.exception.SdkException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class c {

    private static final String LOST = "WebSocket conection lost , connecting";
    private static final String TIMEOUT = "Get Response Timeout";
    private static final long RECONNECT_DELAY = 3000;

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "gateway-websocket");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Integer, Object[]> pending = new ConcurrentHashMap<>();
    private final AtomicInteger seq = new AtomicInteger();
    private final Gson gson = new Gson();
    private j params;
    private OkHttpClient client;
    private String connectionId;
    private WebSocket socket;

    public void a(j params) {
        this.params = params;
        client = new OkHttpClient();
        connectionId = UUID.randomUUID().toString();
        connect();
    }

    private synchronized void connect() {
        if (socket != null) {
            socket.cancel();
        }
        Request upgrade = new Request.Builder().url("ws://" + params.host + "/")
                .header("X-WebSocket-Id", connectionId).build();
        socket = client.newWebSocket(upgrade, new Listener());
    }

    public void sendAsyncRequest(d request, a callback) {
        WebSocket current;
        synchronized (this) {
            current = socket;
            if (current == null) {
                connect();
            }
        }
        if (current == null) {
            callback.a(request, new SdkException(LOST));
            return;
        }
        int n = seq.incrementAndGet();
        pending.put(n, new Object[] {request, callback});
        JsonObject frame = new JsonObject();
        frame.addProperty("seq", n);
        frame.addProperty("method", request.getMethod().getValue());
        frame.addProperty("path", request.f());
        frame.add("headers", gson.toJsonTree(request.b()));
        frame.add("form", gson.toJsonTree(request.i()));
        frame.addProperty("apiType", request.n() == null ? null : request.n().name());
        // The frame is this stub's own JSON, sent unsigned. No heartbeat frames are sent while the
        // socket is idle. The gateway SDK signs its WebSocket calls and keeps the link alive with
        // heartbeats.
        current.send(frame.toString());
        timer.schedule(() -> fail(n, TIMEOUT), params.timeout, TimeUnit.MILLISECONDS);
    }

    private void fail(int n, String message) {
        Object[] call = pending.remove(n);
        if (call != null) {
            ((a) call[1]).a((d) call[0], new SdkException(message));
        }
    }

    /**
     * The id of this client's connection, sent with the upgrade request.
     */
    public String c() {
        return connectionId;
    }

    public String getEnv() {
        return params == null ? null : params.scheme.getValue() + params.host;
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            if (frame.has("notify")) {
                if (params.listener != null) {
                    params.listener.a(frame.get("notify").getAsString());
                }
                return;
            }
            Object[] call = pending.remove(frame.get("seq").getAsInt());
            if (call != null) {
                Map<String, List<String>> headers = gson.fromJson(frame.get("headers"),
                        new TypeToken<Map<String, List<String>>>() { }.getType());
                ((a) call[1]).a((d) call[0], new e(frame.get("status").getAsInt(), "", headers,
                        frame.get("body").getAsString().getBytes(StandardCharsets.UTF_8)));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
            dropped(webSocket, null, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            dropped(webSocket, t, response);
        }

        private void dropped(WebSocket webSocket, Throwable t, Response response) {
            synchronized (c.this) {
                if (webSocket != socket) {
                    return;
                }
                socket = null;
            }
            for (Integer n : new ArrayList<>(pending.keySet())) {
                fail(n, LOST);
            }
            if (t != null && params.listener != null) {
                params.listener.a(t, response == null ? null
                        : new e(response.code(), response.message(), response.headers().toMultimap(), null));
            }
            timer.schedule(() -> {
                synchronized (c.this) {
                    if (socket == null) {
                        connect();
                    }
                }
            }, RECONNECT_DELAY, TimeUnit.MILLISECONDS);
        }
    }
}
