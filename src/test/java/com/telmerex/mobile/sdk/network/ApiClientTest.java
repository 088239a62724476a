/*
 * Runs ApiClient against a local MockWebServer, which serves queued responses in order and records
 * each request. The payload is wrapped under the operation name plus "Request" and sent as a POST
 * to the base URL plus the operation name with its first letter capitalised.
 * ApiUtils.unwrapResponse takes the answer out of the operation name plus "Response". Failures
 * surface as a ServiceException whose SdkStatus code separates HTTP failures, remote errors from
 * status 30000 on, and malformed answers. Results are delivered on the main looper, which the
 * tests run by hand under Robolectric.
 */
package com.telmerex.mobile.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.syncerror.ServiceException;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * JUnit 4 creates a new instance per test method, so each test gets its own server and queue.
     */
    private final MockWebServer server = new MockWebServer();
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        server.start();
        // The base URL ends in /public, so request paths are checked against /public followed by
        // the operation.
        baseUrl = server.url("/public").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Posts one request and runs the main looper until its result is delivered. */
    static Result<JSONObject> post(ApiClient client, String operation, JSONObject payload) throws Exception {
        // A one-element array lets the callback lambda store its result, since a lambda may only
        // capture effectively final locals.
        final Result<?>[] delivered = new Result<?>[1];
        client.postRequest(operation, payload, result -> delivered[0] = result);
        // After ten seconds the loop gives up and returns null, which makes the calling test fail.
        long deadline = System.currentTimeMillis() + 10000;
        while (delivered[0] == null && System.currentTimeMillis() < deadline) {
            // Robolectric does not run the main looper by itself. Idling it delivers callbacks
            // posted there, and the sleep leaves the network thread time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        @SuppressWarnings("unchecked")
        Result<JSONObject> result = (Result<JSONObject>) delivered[0];
        return result;
    }

    private void respond(int httpCode, String body) {
        server.enqueue(new MockResponse().setResponseCode(httpCode).setBody(body));
    }

    @Test
    public void postSendsTheNamedEnvelopeWithBasicAuthAndUnwrapsTheAnswer() throws Exception {
        respond(200, "{\"registerFinishResponse\":{\"status\":{\"code\":0,\"description\":\"OK\"},\"instanceId\":\"m-1\"}}");
        ApiClient client = new ApiClient(baseUrl, "user", "secret", false, null);

        Result<JSONObject> result = post(client, "registerFinish", new JSONObject().put("code", "1234"));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The operation "registerFinish" becomes the path segment "RegisterFinish".
        assertEquals("/public/RegisterFinish", request.getPath());
        // Basic scheme header built from the user name and password passed to the constructor.
        assertEquals("Basic dXNlcjpzZWNyZXQ=", request.getHeader("Authorization"));
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // The payload sits under "registerFinishRequest", the operation name plus "Request".
        assertEquals("1234", body.getJSONObject("registerFinishRequest").getString("code"));

        assertTrue(result.isSuccess());
        // unwrapResponse returns the object inside "registerFinishResponse", here carrying
        // instanceId m-1.
        assertEquals("m-1", ApiUtils.unwrapResponse(result).getString("instanceId"));
    }

    @Test
    public void withoutCredentialsNoAuthorizationIsSent() throws Exception {
        respond(200, "{\"syncResponse\":{\"status\":{\"code\":0,\"description\":\"OK\"}}}");
        // A trailing slash on the base URL must not double the slash in the path. Empty
        // credentials must suppress the Authorization header.
        post(new ApiClient(baseUrl + "/", "", "", false, null), "sync", new JSONObject());

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/public/Sync", request.getPath());
        assertNull(request.getHeader("Authorization"));
    }

    @Test
    public void statusCodesFrom30000AreRemoteErrors() throws Exception {
        ApiClient client = new ApiClient(baseUrl, "user", "secret", false, null);
        // Served in queue order. Code 29000 is still accepted, while 30000 is the first code
        // treated as a remote error.
        respond(200, "{\"syncResponse\":{\"status\":{\"code\":29000,\"description\":\"OK\"}}}");
        respond(200, "{\"syncResponse\":{\"status\":{\"code\":30000,\"description\":\"unknown account\"}}}");

        // Must not throw. The unwrapped answer is discarded.
        ApiUtils.unwrapResponse(post(client, "sync", new JSONObject()));
        ServiceException e = expectFailure(post(client, "sync", new JSONObject()));

        // The remote status keeps its own code and description as the reason.
        assertEquals(SdkStatus.Code.BACKEND_REMOTE_ERROR, e.getStatus().getStatusCode());
        assertEquals(30000, e.getStatus().getReason().getCode());
        assertEquals("unknown account", e.getStatus().getReason().getDescription());
    }

    @Test
    public void httpFailuresAndUnwrappableAnswersAreBackendErrors() throws Exception {
        ApiClient client = new ApiClient(baseUrl, "user", "secret", false, null);
        // Consumed in order by the three posts below: an HTTP error, a body without the
        // syncResponse envelope, and an empty body.
        respond(503, "{}");
        respond(200, "{\"otherResponse\":{}}");
        respond(200, "");

        ServiceException http = expectFailure(post(client, "sync", new JSONObject()));
        assertEquals(SdkStatus.Code.BACKEND_HTTP_ERROR, http.getStatus().getStatusCode());
        // For an HTTP failure the reason code is the HTTP status itself.
        assertEquals(503, http.getStatus().getReason().getCode());

        ServiceException noEnvelope = expectFailure(post(client, "sync", new JSONObject()));
        assertEquals(SdkStatus.Code.BACKEND_ERROR, noEnvelope.getStatus().getStatusCode());
        // Reason code 21 is what the client reports for an answer lacking its envelope.
        assertEquals(21, noEnvelope.getStatus().getReason().getCode());

        ServiceException empty = expectFailure(post(client, "sync", new JSONObject()));
        assertEquals("Empty response received", empty.getStatus().getReason().getDescription());
    }

    private static ServiceException expectFailure(Result<JSONObject> result) {
        try {
            ApiUtils.unwrapResponse(result);
        } catch (ServiceException e) {
            return e;
        }
        // fail throws AssertionError, so the return below never runs. It exists because the
        // compiler requires every path to return a value.
        fail("backend failure expected");
        return null;
    }
}
