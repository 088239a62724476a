/*
 * Checks HttpSender.post against a local MockWebServer. One upload has its request headers and
 * decoded reply compared; another goes to a server that is already shut down.
 */
package com.alibaba.analytics.core.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.analytics.core.GlobalConfig;
import com.alibaba.analytics.utils.ByteUtil;
import com.ut.mini.core.sign.UTBaseRequestAuthentication;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpSenderTest {
    private final byte[] payload = "logs=1".getBytes(StandardCharsets.UTF_8);

    @Test
    public void postsPayloadWithKeyAndSignatureAndReturnsTheDecodedReply() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"code\":5}"));
            // The sender posts to whatever URL EndpointConfig holds, so each test points it at its
            // own server first.
            EndpointConfig.getInstance().setUrl(server.url("/upload").toString());
            UTBaseRequestAuthentication auth = new UTBaseRequestAuthentication("secret", true);
            GlobalConfig.getInstance().requestKey = "k";
            GlobalConfig.getInstance().requestAuthentication = auth;

            ResponseInfo info = HttpSender.post(payload);
            RecordedRequest sent = server.takeRequest();
            assertEquals("POST", sent.getMethod());
            assertArrayEquals(payload, sent.getBody().readByteArray());
            assertEquals("k", sent.getHeader("x-k"));
            // x-s must equal the signature that the same authentication object computes over
            // ByteUtil.toSignString of the payload.
            assertEquals(auth.getSign(ByteUtil.toSignString(payload)), sent.getHeader("x-s"));
            assertEquals("2", sent.getHeader("x-t"));
            // The reply body's code field, 5, comes back in ResponseInfo, with decodeStatus 0.
            assertEquals(5, info.code);
            assertEquals(0, info.decodeStatus);
            assertTrue(info.costTime >= 0);
        }
    }

    @Test
    public void aFailedConnectionGivesAnEmptyResult() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        EndpointConfig.getInstance().setUrl(server.url("/upload").toString());
        // Starting and then shutting the server gives a URL that nothing listens on, so the
        // connection fails and post is expected to return a result whose code is 0.
        server.shutdown();
        assertEquals(0, HttpSender.post(payload).code);
    }
}
