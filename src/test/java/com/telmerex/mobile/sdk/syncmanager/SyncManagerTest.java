/*
 * Runs SyncManager rounds against MockWebServer, with one Host object acting as the flag listener,
 * JSON transformer, file list and config provider. start(instanceId, forceSync) begins a round
 * that posts synchronizeRequest bodies carrying the instance id, the host's file infos and its LC
 * messages. The operation in each synchronizeResponse picks the next step. NOP reports hidden and
 * polls again after a delay. MORE_AVAILABLE feeds seOperations through the transformer into the
 * next request. DONE adds the returned files and reports enabled. Remote error statuses and
 * unknown operations end the round at once.
 */
package com.telmerex.mobile.sdk.syncmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmerex.mobile.sdk.api.ConfigProvider;
import com.telmerex.mobile.sdk.api.FileSyncApi;
import com.telmerex.mobile.sdk.api.JsonTransformer;
import com.telmerex.mobile.sdk.core.FlagListener;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.logging.ErrorLogger;
import com.telmerex.mobile.sdk.model.FileInfo;
import com.telmerex.mobile.sdk.model.FileRecord;
import com.telmerex.mobile.sdk.model.FileState;
import com.telmerex.mobile.sdk.network.ApiClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    /**
     * A deployed record with project id 7 and two metadata entries, a system one followed by a
     * custom one, whose order the DONE test checks.
     */
    private static final String FILE = "{\"fileInfo\":{\"fileName\":{\"projectId\":7,\"fileId\":\"AQIDBAUGBwgJCgsM\"},"
            + "\"fileStateSdk\":\"deployed\",\"metadataVersion\":3},\"targetPlugin\":\"PL1\",\"metadata\":{\"meta\":["
            + "{\"systemParamName\":\"displayName\",\"value\":{\"stringValue\":\"Room key\"}},"
            + "{\"customParamName\":\"RoomNumber\",\"value\":{\"stringValue\":\"1203\"}}]}}";

    private final MockWebServer server = new MockWebServer();
    /**
     * Plays all four roles; its lists and fields record what the manager called.
     */
    private final Host host = new Host();
    private SyncManager syncManager;

    /** The SDK core's side of a synchronisation, recorded. */
    private static class Host implements FlagListener, JsonTransformer, FileSyncApi, ConfigProvider {
        /**
         * Callback names in call order: "retrying" from onHiddenChanged, "done" from
         * onEnabledChanged.
         */
        final List<String> events = new ArrayList<>();
        final List<FileRecord> added = new ArrayList<>();
        final List<JSONArray> transformed = new ArrayList<>();
        /**
         * Status and pending flag from the most recent onEnabledChanged call.
         */
        SdkStatus doneStatus;
        boolean lcMessagesSent;

        @Override
        public void onHiddenChanged(SdkStatus status, boolean lcMessagesPending) {
            events.add("retrying");
        }

        @Override
        public void onEnabledChanged(SdkStatus status, boolean lcMessagesPending) {
            events.add("done");
            doneStatus = status;
            lcMessagesSent = lcMessagesPending;
        }

        @Override
        public JSONArray transform(JSONArray seOperations) {
            transformed.add(seOperations);
            // Always answers with the single string "processed", so the test can spot the
            // transformed operations in the next request.
            return new JSONArray().put("processed");
        }

        @Override
        public List<FileInfo> getFiles() {
            try {
                FileInfo info = new FileInfo();
                // The one file the host reports, in requestAdd state, which must show up in the
                // first request's fileInfos.
                info.setFileName(new FileId(7, new byte[12]));
                info.setFileState(FileState.requestAdd);
                return Collections.singletonList(info);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void addFile(FileRecord fileRecord) {
            added.add(fileRecord);
        }

        @Override
        public JSONArray getConfig() {
            try {
                // One LC message for destination LCMOB, which the first request must carry.
                return new JSONArray().put(new JSONObject("{\"source\":\"MOB\",\"sourceId\":\"m-1\",\"destination\":\"LCMOB\",\"data\":\"aGk=\"}"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        ApiClient client = new ApiClient(server.url("/public").toString(), "user", "secret", false, null);
        // The same host is passed for every collaborator.
        syncManager = new SyncManager(new ErrorLogger(), client, host, host, host, host);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void answer(String body) {
        // Wraps each answer in the synchronizeResponse envelope the client unwraps.
        server.enqueue(new MockResponse().setBody("{\"synchronizeResponse\":" + body + "}"));
    }

    /** Waits for the next request, running the main looper where the answers are handled. */
    private JSONObject nextRequest() throws Exception {
        RecordedRequest request = null;
        long deadline = System.currentTimeMillis() + 10000;
        while (request == null && System.currentTimeMillis() < deadline) {
            // Alternates running the looper with a 10 ms wait on the server, because a follow-up
            // request only goes out after the previous answer has been handled on the looper.
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(10, TimeUnit.MILLISECONDS);
        }
        // Returns the inner synchronizeRequest. If no request came before the deadline, request is
        // null and this line throws.
        return new JSONObject(request.getBody().readUtf8()).getJSONObject("synchronizeRequest");
    }

    private void runUntil(int events) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (host.events.size() < events && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Requires exactly this many callbacks, so an extra one also fails.
        assertEquals(events, host.events.size());
    }

    @Test
    public void roundPollsAgainAfterNopAndEndsWithDone() throws Exception {
        answer("{\"status\":{\"code\":0,\"description\":\"OK\"},\"operation\":\"NOP\"}");
        answer("{\"status\":{\"code\":0,\"description\":\"OK\"},\"operation\":\"DONE\",\"files\":[" + FILE + "]}");

        syncManager.start("m-1", true);

        JSONObject first = nextRequest();
        assertEquals("m-1", first.getString("mobileAppInstanceId"));
        // The forceSync flag given to start is sent in the first request.
        assertTrue(first.getJSONObject("syncContent").getBoolean("forceSync"));
        assertEquals("requestAdd", first.getJSONObject("syncContent").getJSONArray("fileInfos").getJSONObject(0).getString("fileStateSdk"));
        assertEquals("LCMOB", first.getJSONArray("lcMessages").getJSONObject(0).getString("destination"));

        runUntil(1);
        // After NOP the host hears "retrying", and no second request has gone out yet because the
        // poll is delayed.
        assertEquals(Collections.singletonList("retrying"), host.events);
        assertEquals(1, server.getRequestCount());

        // Advancing the looper clock by 500 ms releases the delayed poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        JSONObject second = nextRequest();
        // The repeated poll no longer forces.
        assertFalse(second.getJSONObject("syncContent").getBoolean("forceSync"));

        runUntil(2);
        assertTrue(host.doneStatus.isOk());
        // The flag handed to onEnabledChanged is true after this successful round, and false after
        // the remote error in the last test.
        assertTrue(host.lcMessagesSent);
        assertEquals(1, host.added.size());
        FileRecord file = host.added.get(0);
        assertEquals(new FileId(7, new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}), file.getFileId());
        // Metadata keeps its order: index 1 is the custom RoomNumber entry.
        assertEquals("RoomNumber", file.getMetadata().get(1).getCustomParamName());
    }

    @Test
    public void moreAvailableSendsTheProcessedSeOperations() throws Exception {
        answer("{\"status\":{\"code\":0,\"description\":\"OK\"},\"operation\":\"MORE_AVAILABLE\",\"seOperations\":[{\"op\":\"deploy\"}]}");
        answer("{\"status\":{\"code\":0,\"description\":\"OK\"},\"operation\":\"DONE\"}");

        syncManager.start("m-1", false);
        // The first request has no seOperations; only the request after MORE_AVAILABLE carries
        // them.
        assertFalse(nextRequest().has("seOperations"));
        JSONObject second = nextRequest();

        assertEquals("deploy", host.transformed.get(0).getJSONObject(0).getString("op"));
        // The next request carries the transformer's output, not the operations the server sent.
        assertEquals("processed", second.getJSONArray("seOperations").getString(0));
        runUntil(1);
        assertTrue(host.doneStatus.isOk());
    }

    @Test
    public void remoteErrorsAndUnknownOperationsEndTheRoundWithTheirStatus() throws Exception {
        // Status 30001 with no operation ends the round with a remote error and no "retrying"
        // step.
        answer("{\"status\":{\"code\":30001,\"description\":\"blocked\"}}");
        syncManager.start("m-1", false);
        runUntil(1);
        assertEquals(SdkStatus.Code.BACKEND_REMOTE_ERROR, host.doneStatus.getStatusCode());
        assertFalse(host.lcMessagesSent);

        // A second round on the same manager. JUMP is not a known operation, so the round ends
        // with BACKEND_ERROR and reason code 20.
        answer("{\"status\":{\"code\":0,\"description\":\"OK\"},\"operation\":\"JUMP\"}");
        syncManager.start("m-1", false);
        runUntil(2);
        assertEquals(SdkStatus.Code.BACKEND_ERROR, host.doneStatus.getStatusCode());
        assertEquals(20, host.doneStatus.getReason().getCode());
    }
}
