package com.alibaba.android.fh.gateway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.commons.utils.DeviceUtils2;
import com.alibaba.android.fh.env.AndroidProtocolConfig;
import com.alibaba.android.fh.gateway.utils.Constants;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the local stand-in server on a free port with the given gateway entries, and starts the
 * gateway client as FHApplication does (settings from the key store, plain http from the env store),
 * with the key store's host moved to that port.
 */
public class LocalGateway {

    public final LocalServer server;

    public LocalGateway(String gatewayEntries, boolean webSocket) throws IOException {
        this(new LocalServer("{\"gateway\":" + gatewayEntries + "}"), webSocket);
    }

    /**
     * The same with a server given its whole data (every backend's section).
     */
    public LocalGateway(LocalServer localServer, boolean webSocket) throws IOException {
        // Port 0 lets the server take any free port; the port it got is read back from host()
        // below.
        server = localServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        SecurityKeyManager.getInstance().init(app);
        // Plain http is stored before init3 so the client starts with it.
        DeviceUtils2.getStore(Constants.KEY_ENV).put(Constants.KEY_IS_HTTP, Constants.PROTOCOL_HTTP, true);
        FHClient.envProvider = new AndroidProtocolConfig() {
            @Override
            public String getApiUrl(String env) {
                // Moves the env's URL from LocalServer.DEFAULT_PORT to this server's port, the
                // part of host() after the colon.
                return super.getApiUrl(env).replace(":" + LocalServer.DEFAULT_PORT, ":" + server.host().split(":")[1]);
            }
        };
        // These are static, so each new LocalGateway overwrites what an earlier one set.
        FHClient.userProtocol = null;
        FHClient.websocketEnabled = webSocket;
        FHClient.init3(app, null);
    }

    /**
     * The next request the server got for path (WebSocket upgrades and other paths skipped).
     */
    public RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            // Requests for other paths are taken and dropped. After 10 s with none, takeRequest
            // gives null, which ends the loop and is returned.
            request = server.takeRequest(10000);
        } while (request != null && !request.getRequestUrl().encodedPath().equals(path));
        return request;
    }

    /**
     * Runs the main looper until done holds, for at most 10 s.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // done is tested before the deadline, so a condition already met returns without
            // idling.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs the tasks posted to the main looper; the sleep gives other threads time
            // to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public void close() throws IOException {
        server.shutdown();
    }

    /**
     * Keeps the answer a call gets.
     */
    public static class Answer implements ResponseCallback {

        public FHSuccessResponse success;
        public FHErrorResponse failure;
        public FHErrorResponse systemError;

        /**
         * True once any of the three callbacks has run.
         */
        public boolean given() {
            return success != null || failure != null || systemError != null;
        }

        @Override
        public void onSuccess(FHSuccessResponse response) {
            success = response;
        }

        @Override
        public void onFailure(FHErrorResponse response) {
            failure = response;
        }

        @Override
        public void onSystemError(FHErrorResponse response) {
            systemError = response;
        }
    }
}
