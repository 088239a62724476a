// Stand-in for the product's API gateway, the local server's default route. An HTTP call or a
// WebSocket request frame to a path is answered with the gateway's envelope
// {"": {"code": .., "msg": ..}, "data": ..} from the data file's "gateway" section, keyed by path
// (a key ending in * matches every path it begins): {"data": ..} answers SUCCESS, {"code", "msg"}
// a business error, "status" another HTTP status, "delayMs" (HTTP) a late answer. An unknown path
// gets the code FAIL_SYS_API_NOT_FOUND. A WebSocket that registers (/masterapp/sockect/register)
// gets {"webSocketId": ..} and then receives each notification {"topicId", "body", "date"} the
// server pushes: notify(..) from a test, or a POST of {"topicId", "body"} to /_local/notify.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class GatewayBackend implements LocalServer.Route {

    static final String REGISTER_PATH = "/masterapp/sockect/register";
    static final String NOTIFY_PATH = "/_local/notify";

    private final JsonObject apis;
    private final Map<String, WebSocket> registered = new ConcurrentHashMap<>();

    GatewayBackend(JsonObject apis) {
        this.apis = apis;
    }

    @Override
    public MockResponse answer(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            String id = request.getHeader("X-WebSocket-Id");
            return new MockResponse().withWebSocketUpgrade(new Channel(id != null ? id : UUID.randomUUID().toString()));
        }
        String path = request.getRequestUrl().encodedPath();
        JsonObject api = api(path);
        MockResponse response = new MockResponse().setResponseCode(status(api))
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(envelope(path, api).toString());
        if (api != null && api.has("delayMs")) {
            response.setHeadersDelay(api.get("delayMs").getAsLong(), TimeUnit.MILLISECONDS);
        }
        return response;
    }

    /**
     * Pushes a notification to every registered WebSocket; body is JSON text. Gives the number
     * of sockets it went to.
     */
    public int notify(String topicId, String body) {
        JsonObject notification = new JsonObject();
        notification.addProperty("topicId", topicId);
        notification.add("body", JsonParser.parseString(body));
        notification.addProperty("date", System.currentTimeMillis());
        JsonObject frame = new JsonObject();
        frame.addProperty("notify", notification.toString());
        int sent = 0;
        for (WebSocket socket : registered.values()) {
            if (socket.send(frame.toString())) {
                sent++;
            }
        }
        return sent;
    }

    MockResponse pushNotification(RecordedRequest request) {
        JsonObject notification = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        int sent = notify(notification.get("topicId").getAsString(), notification.get("body").toString());
        return new MockResponse().setBody("{\"sent\":" + sent + "}");
    }

    private JsonObject api(String path) {
        if (apis.has(path)) {
            return apis.getAsJsonObject(path);
        }
        String match = null;
        for (String key : apis.keySet()) {
            String prefix = key.substring(0, key.length() - 1);
            if (key.endsWith("*") && path.startsWith(prefix) && (match == null || key.length() > match.length())) {
                match = key;
            }
        }
        return match == null ? null : apis.getAsJsonObject(match);
    }

    private static int status(JsonObject api) {
        return api != null && api.has("status") ? api.get("status").getAsInt() : 200;
    }

    private static JsonObject envelope(String path, JsonObject api) {
        JsonObject code = new JsonObject();
        JsonObject envelope = new JsonObject();
        if (api == null) {
            code.addProperty("code", "FAIL_SYS_API_NOT_FOUND");
            code.addProperty("msg", "no api " + path);
        } else {
            code.addProperty("code", api.has("code") ? api.get("code").getAsString() : "SUCCESS");
            code.addProperty("msg", api.has("msg") ? api.get("msg").getAsString() : "");
            JsonElement data = api.get("data");
            if (data != null) {
                envelope.add("data", data);
            }
        }
        envelope.add("", code);
        return envelope;
    }

    /**
     * One client's WebSocket: request frames in, reply frames out.
     */
    private class Channel extends WebSocketListener {

        private final String id;

        Channel(String id) {
            this.id = id;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            String path = frame.get("path").getAsString().split("\\?")[0];
            JsonObject api;
            if (REGISTER_PATH.equals(path)) {
                registered.put(id, webSocket);
                api = new JsonObject();
                JsonObject data = new JsonObject();
                data.addProperty("webSocketId", id);
                api.add("data", data);
            } else {
                api = api(path);
            }
            JsonObject reply = new JsonObject();
            reply.add("seq", frame.get("seq"));
            reply.addProperty("status", status(api));
            reply.add("headers", new JsonObject());
            reply.addProperty("body", envelope(path, api).toString());
            webSocket.send(reply.toString());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            registered.remove(id, webSocket);
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            registered.remove(id, webSocket);
        }
    }
}
