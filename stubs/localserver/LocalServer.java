// Stand-in for the product's servers (the API gateway behind the app, and the other backends it
// talks to): one HTTP and WebSocket server on 127.0.0.1, built on OkHttp's MockWebServer, that
// answers from a data file a tester edits (local-server.json: one section per backend).
//
// Extension point: a backend is a Route registered for a path prefix in the constructor below,
// with its own section of the data file (section("name")); the longest matching prefix answers.
// Start it from a test with new LocalServer(data).start(0) (any free port), or from a command line
// with main: LocalServer [port, default 8765] [data file, default stubs/localserver/local-server.json].
package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class LocalServer {

    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA = "stubs/localserver/local-server.json";

    /**
     * A backend: answers each request under its path prefix.
     */
    public interface Route {
        MockResponse answer(RecordedRequest request);
    }

    private final MockWebServer server = new MockWebServer();
    private final TreeMap<String, Route> routes = new TreeMap<>();
    private final JsonObject data;
    private final GatewayBackend gateway;
    private final LockBackend lock;

    public LocalServer(String dataJson) {
        data = JsonParser.parseString(dataJson).getAsJsonObject();
        gateway = new GatewayBackend(section("gateway"));
        route("/", gateway);
        route(GatewayBackend.NOTIFY_PATH, gateway::pushNotification);
        lock = new LockBackend(section("lock"));
        route(LockBackend.PATH, lock);
        route(StorageBackend.PATH, new StorageBackend(section("storage")));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                for (Map.Entry<String, Route> route : routes.descendingMap().entrySet()) {
                    if (path.startsWith(route.getKey())) {
                        return route.getValue().answer(request);
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /**
     * The data file's section for one backend (empty when the file has none).
     */
    public JsonObject section(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    public void route(String pathPrefix, Route route) {
        routes.put(pathPrefix, route);
    }

    public GatewayBackend gateway() {
        return gateway;
    }

    public LockBackend lock() {
        return lock;
    }

    /**
     * Listens on 127.0.0.1; port 0 takes any free port.
     */
    public LocalServer start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    /**
     * host:port, as the app's settings name a host.
     */
    public String host() {
        return "127.0.0.1:" + server.getPort();
    }

    /**
     * The next request the server received, or null after the time-out.
     */
    public RecordedRequest takeRequest(long timeoutMillis) throws InterruptedException {
        return server.takeRequest(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File file = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        LocalServer server = new LocalServer(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        server.start(port);
        System.out.println("Local server on " + server.host() + ", answering from " + file);
        Thread.currentThread().join();
    }
}
