/*
 * Drives the manager, as the factory gives it to an app, against the local server's lock backend
 * and its shipped data. It covers registration, synchronisation, file states, activation and
 * defaults, LC messages bound for the backend, push handling, and the statuses of failed calls.
 * setUp only resets the singleton, starts the server and records the registration, synchronisation
 * and file events, so each test chooses whether to start and register; this is what lets some
 * tests call the manager before start. Calls that fail at once throw an exception whose status
 * failure() extracts, while backend work reports its status through the recorded done events,
 * counted per test.
 */
package com.telmerex.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManagerFactory;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.types.LcConfirmationMethod;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason.SdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason.Type;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkPushType;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileDefaultMode;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import localserver.LocalServer;
import localserver.LockBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK as the app obtains it from the factory, against the local server's lock backend and the
 * data it ships with.
 */
@RunWith(RobolectricTestRunner.class)
public class TelmerexMobileSdkManagerImplTest {

    /**
     * Credentials the backend's data accepts; any other password is rejected with HTTP 401, as the
     * synchronise-error test shows.
     */
    private static final String USER = "hotel-lock-user";
    private static final String PASSWORD = "hotel-lock-password";
    /**
     * File definition names in the shipped data; the first synchronisation delivers the room key
     * as deployed and the spa key as available.
     */
    private static final String ROOM_KEY = "RoomKey";
    private static final String SPA_KEY = "SpaKey";

    private LocalServer server;
    private final ListenerRecorder events = new ListenerRecorder();
    /**
     * Direct access to the backend's state, so tests can check what reached it: instances by id,
     * SE answers, LC messages and the push token.
     */
    private LockBackend backend;
    private String baseUrl;
    private TelmerexMobileSdkManager manager;

    @Before
    public void setUp() throws Exception {
        // One manager lives per process; each test obtains a new one.
        Field instance = TelmerexMobileSdkManagerImpl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        server = new LocalServer(new String(Files.readAllBytes(Paths.get(LocalServer.DEFAULT_DATA)), StandardCharsets.UTF_8)).start(0);
        backend = server.lock();
        // The base URL is built from the host the server reports, since the server is started on
        // any free port.
        baseUrl = "http://" + server.host() + "/lock/public";

        manager = TelmerexMobileSdkManagerFactory.getInstance(RuntimeEnvironment.getApplication());
        // Only three listener interfaces are recorded here, so events outside registration,
        // synchronisation and files are not visible to these tests.
        Object listener = events.listener(TelmerexMobileSdkRegistrationEventListener.class,
                TelmerexMobileSdkSynchronizeEventListener.class, TelmerexNeonFileEventListenerV2.class);
        manager.registerForRegistrationEvents((TelmerexMobileSdkRegistrationEventListener) listener);
        manager.registerForSynchronizeEvents((TelmerexMobileSdkSynchronizeEventListener) listener);
        manager.registerForFileEvents((TelmerexNeonFileEventListenerV2) listener);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void startAndRegister() throws Exception {
        // The account guest-1001 and the code 482913 are the ones the backend accepts; the
        // registration failure test shows what other values return.
        manager.start(1001L, USER, PASSWORD, baseUrl);
        manager.initiateRegistration("guest-1001", Collections.singletonList(RfInterface.BLE), LcConfirmationMethod.NONE);
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendRegistrationStartDoneEvent", 1).isSuccess());
        manager.register("482913");
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendRegistrationFinishedDoneEvent", 1).isSuccess());
    }

    /**
     * round must be the number of synchronisations done so far in this test, because await waits
     * for the round-th done event; a lower round would return an earlier round's status at once.
     */
    private void synchronise(int round) {
        manager.synchronizeWithBackend();
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendSynchronizeDoneEvent", round).isSuccess());
    }

    /**
     * Looks the file up anew on every call, so states are read after each change; gives null for a
     * definition not held.
     */
    private TelmerexNeonFile file(String definition) throws Exception {
        for (TelmerexNeonFile file : manager.getAllFiles()) {
            if (definition.equals(file.getFileDefinitionName())) {
                return file;
            }
        }
        return null;
    }

    /**
     * assertThrows fails the test if the call returns normally or throws another type; otherwise
     * the exception's status is returned for checks.
     */
    private static TelmerexMobileSdkStatus failure(ThrowingCall call) {
        return assertThrows(TelmerexMobileSdkException.class, call::run).getStatus();
    }

    /**
     * Lets calls that declare checked exceptions, such as getAllFiles, be passed as lambdas or
     * method references.
     */
    private interface ThrowingCall {
        void run() throws Exception;
    }

    @Test
    public void registersWithTheBackendAndUnregisters() throws Exception {
        startAndRegister();
        assertTrue(manager.isRegisteredToBackend());

        manager.unregister();
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendUnregisterDoneEvent", 1).isSuccess());
        assertFalse(manager.isRegisteredToBackend());
        // Unregistering also deletes the instance MA-1 on the backend.
        assertNull(backend.instance("MA-1"));
    }

    @Test
    public void registrationFailuresReachTheRegistrationListener() throws Exception {
        manager.start(1001L, USER, PASSWORD, baseUrl);
        // Register before any initiateRegistration does not throw; it reports REGISTRATION_FAILED
        // through the finished event.
        manager.register("482913");
        TelmerexMobileSdkStatus notInitiated = events.await("backendRegistrationFinishedDoneEvent", 1);
        assertEquals(TelmerexMobileSdkError.REGISTRATION_FAILED, notInitiated.getError());

        manager.initiateRegistration("guest-9999", Collections.singletonList(RfInterface.BLE), LcConfirmationMethod.NONE);
        // An account the backend does not know gives a backend error with code 30001 on the start
        // event.
        TelmerexMobileSdkStatus unknownAccount = events.await("backendRegistrationStartDoneEvent", 1);
        assertEquals(Type.BACKEND_ERROR, unknownAccount.getReason().getReasonType());
        assertEquals(30001, unknownAccount.getReason().getErrorCode());

        manager.initiateRegistration("guest-1001", Collections.singletonList(RfInterface.BLE), LcConfirmationMethod.NONE);
        // Failed and successful calls count together, so the successful start is the second start
        // event and the wrong code's result is the second finished event.
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendRegistrationStartDoneEvent", 2).isSuccess());
        manager.register("000000");
        // A wrong code gives backend error 30003 and leaves the SDK unregistered.
        assertEquals(30003, events.<TelmerexMobileSdkStatus>await("backendRegistrationFinishedDoneEvent", 2).getReason().getErrorCode());
        assertFalse(manager.isRegisteredToBackend());
    }

    @Test
    public void synchroniseTurnsTheBackendFilesIntoNeonFiles() throws Exception {
        startAndRegister();
        synchronise(1);
        assertEquals(1, events.count("backendSynchronizeStartEvent"));

        // The shipped data yields two files, the room key deployed on BLE with its reservation
        // metadata.
        assertEquals(2, manager.getAllFiles().size());
        TelmerexNeonFile room = file(ROOM_KEY);
        assertEquals(TelmerexNeonFileState.DEPLOYED, room.getFileState());
        assertEquals("Room 1203", room.getDisplayName());
        assertEquals(Collections.singletonList(RfInterface.BLE), room.getActiveRfInterfaces());
        assertEquals("R-20261214-1001", room.getMetaDataStringValue("ReservationNumber"));
        assertEquals("1203", room.getMetaDataStringValue("RoomNumber"));
        assertEquals("2026-12-14 14:00:00", room.getMetaDataStringValue("CheckinDate"));
        assertEquals("2026-12-16 12:00:00", room.getMetaDataStringValue("CheckoutDate"));
        // Waits for at least two file-changed events from the first round.
        events.await("backendFileChangedEvent", 2);
        // The SE operation was run through the file command, which met the store that does not open.
        JsonObject read = backend.instance("MA-1").seAnswers.get(0).getAsJsonObject();
        assertEquals("LC_READ_2", read.get("operation").getAsString());
        // Index 0 of the SE answers is the read from this first synchronisation, answered with
        // status code 1.
        assertEquals(1, read.getAsJsonObject("status").get("code").getAsInt());

        // The app's files go with the next round, so the backend sends nothing it already holds.
        synchronise(2);
        // The count stays at two after the second round, so no file came back as changed.
        assertEquals(2, events.count("backendFileChangedEvent"));
    }

    @Test
    public void aBackendErrorReachesTheSynchroniseListenerAsAFailedStatus() throws Exception {
        startAndRegister();
        // Starting again with a wrong password keeps the registration, but the backend then
        // rejects the synchronisation.
        manager.start(1001L, USER, "wrong password", baseUrl);
        manager.synchronizeWithBackend();

        // The rejection arrives as SYNCHRONIZE_FAILED with an HTTP_ERROR reason carrying status
        // 401, not as an exception.
        TelmerexMobileSdkStatus done = events.await("backendSynchronizeDoneEvent", 1);
        assertEquals(TelmerexMobileSdkError.SYNCHRONIZE_FAILED, done.getError());
        assertEquals(Type.HTTP_ERROR, done.getReason().getReasonType());
        assertEquals(401, done.getReason().getErrorCode());
    }

    @Test
    public void listsFilesByStateAndRequestsAddAndRemove() throws Exception {
        startAndRegister();
        synchronise(1);
        // After the first round only the spa key is available; the room key is already deployed.
        assertEquals(1, manager.getAllFilesWithState(TelmerexNeonFileState.AVAILABLE).size());
        TelmerexNeonFile spa = manager.getAllFilesWithState(TelmerexNeonFileState.AVAILABLE).get(0);
        // A default set on a file that is still available is expected to survive its later
        // deployment.
        manager.setDefault(spa, TelmerexNeonFileDefaultMode.MOBILE_APP_DEFAULT, true);

        manager.requestAddFile(spa);
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendRequestAddFileDoneEvent", 1).isSuccess());
        // After a successful request the file stays in REQUEST_ADD until a later synchronisation.
        assertEquals(TelmerexNeonFileState.REQUEST_ADD, file(SPA_KEY).getFileState());
        // The backend completes the addition while the round polls again.
        synchronise(2);
        assertEquals(TelmerexNeonFileState.DEPLOYED, file(SPA_KEY).getFileState());
        assertTrue(file(SPA_KEY).isMobileAppDefault());

        manager.requestRemoveFile(file(ROOM_KEY));
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendRequestRemoveFileDoneEvent", 1).isSuccess());
        // A remove request marks the room key REQUEST_REMOVE and takes it out of the deployed
        // list, leaving only the spa key there.
        assertEquals(TelmerexNeonFileState.REQUEST_REMOVE, file(ROOM_KEY).getFileState());
        assertEquals(1, manager.getAllFilesWithState(TelmerexNeonFileState.DEPLOYED).size());
    }

    @Test
    public void activatesFilesAndKeepsOneDefaultPerScope() throws Exception {
        startAndRegister();
        synchronise(1);
        TelmerexNeonFile room = file(ROOM_KEY);
        TelmerexNeonFile spa = file(SPA_KEY);

        // Activation and deactivation only change local state, read back through a fresh lookup.
        manager.activateFile(room);
        assertTrue(file(ROOM_KEY).isActivated());
        manager.deactivateFile(room);
        assertFalse(file(ROOM_KEY).isActivated());

        manager.setDefault(room, TelmerexNeonFileDefaultMode.MOBILE_APP_DEFAULT, true);
        assertTrue(manager.isDefault(room, TelmerexNeonFileDefaultMode.MOBILE_APP_DEFAULT));
        // Setting the spa key as app default takes the default from the room key, so one file
        // holds it per mode; the LC project default is kept apart.
        manager.setDefault(spa, TelmerexNeonFileDefaultMode.MOBILE_APP_DEFAULT, true);
        assertFalse(manager.isDefault(room, TelmerexNeonFileDefaultMode.MOBILE_APP_DEFAULT));
        assertTrue(manager.isDefault(spa, TelmerexNeonFileDefaultMode.MOBILE_APP_DEFAULT));
        assertFalse(manager.isDefault(spa, TelmerexNeonFileDefaultMode.LC_PROJECT_DEFAULT));
    }

    @Test
    public void lcMessagesForTheBackendGoOutWithTheNextSynchronisation() throws Exception {
        startAndRegister();
        synchronise(1);
        // Both calls only queue the message, so the count is 2 before any synchronisation.
        manager.sendLcMessageThroughLcMobileApp(new byte[] {1, 2, 3});
        manager.sendLcMessageThroughLcProject(new byte[] {4, 5}, file(ROOM_KEY));
        assertEquals(2, manager.getNumberOfLcMessagesForBackend());

        // The next round sends the queue and empties it; the backend keeps the messages in the
        // order they were queued.
        synchronise(2);
        assertEquals(0, manager.getNumberOfLcMessagesForBackend());
        JsonArray received = backend.instance("MA-1").lcMessages;
        assertEquals(2, received.size());
        JsonObject viaApp = received.get(0).getAsJsonObject();
        // The app route is sent with destination LCMOB and the source id MA-1.
        assertEquals("LCMOB", viaApp.get("destination").getAsString());
        assertEquals("MA-1", viaApp.get("sourceId").getAsString());
        assertEquals("AQID", viaApp.get("data").getAsString());
        JsonObject viaProject = received.get(1).getAsJsonObject();
        // The project route is sent with destination LCPROJ and names the room key's file id under
        // fileInfo.
        assertEquals("LCPROJ", viaProject.get("destination").getAsString());
        assertEquals("AQIDBAUGBwgJCgsM", viaProject.getAsJsonObject("fileInfo").getAsJsonObject("fileName").get("fileId").getAsString());
    }

    @Test
    public void pushTokenReachesTheBackendAndASyncPushSynchronises() throws Exception {
        startAndRegister();
        manager.setPushToken("push-token-1", TelmerexMobileSdkPushType.FCM);
        // The token reaches the backend in the background, so the test polls the backend until it
        // shows up.
        ListenerRecorder.await(() -> "push-token-1".equals(backend.instance("MA-1").pushToken));

        // A keyChanged push does not start a synchronisation; synchDevice does, so exactly one
        // start event is recorded.
        manager.handlePushMessage(new Intent().putExtra("collapse_key", "keyChanged"));
        manager.handlePushMessage(new Intent().putExtra("collapse_key", "synchDevice"));
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendSynchronizeDoneEvent", 1).isSuccess());
        assertEquals(1, events.count("backendSynchronizeStartEvent"));
    }

    @Test
    public void callsBeforeStartOrRegistrationAndBadArgumentsGiveTheirStatus() throws Exception {
        // Before start, getAllFiles throws NOT_STARTED, and a null listener is refused with
        // WRONG_PARAMETER even before start.
        assertEquals(SdkError.NOT_STARTED, failure(manager::getAllFiles).getReason().getSdkErrorCode());
        assertEquals(SdkError.WRONG_PARAMETER, failure(() -> manager.registerForSdkEvents(null)).getReason().getSdkErrorCode());

        manager.start(1001L, USER, PASSWORD, baseUrl);
        // A synchronisation on a started but unregistered SDK does not throw; it reports
        // SDK_NOT_REGISTERED through its done event.
        manager.synchronizeWithBackend();
        TelmerexMobileSdkStatus sync = events.await("backendSynchronizeDoneEvent", 1);
        assertEquals(TelmerexMobileSdkError.SYNCHRONIZE_FAILED, sync.getError());
        assertEquals(SdkError.SDK_NOT_REGISTERED, sync.getReason().getSdkErrorCode());
        // Queueing an LC message while unregistered throws at once with the same reason.
        TelmerexMobileSdkStatus unregistered = failure(() -> manager.sendLcMessageThroughLcMobileApp(new byte[1]));
        assertEquals(TelmerexMobileSdkError.LC_MESSAGE_TO_BACKEND_FAILED, unregistered.getError());
        assertEquals(SdkError.SDK_NOT_REGISTERED, unregistered.getReason().getSdkErrorCode());

        startAndRegister();
        // Round 2, because the failed synchronisation above already produced the first done event.
        synchronise(2);
        // 5120 bytes is accepted and 5121 is refused with WRONG_PARAMETER.
        manager.sendLcMessageThroughLcMobileApp(new byte[5120]);
        TelmerexMobileSdkStatus oversized = failure(() -> manager.sendLcMessageThroughLcMobileApp(new byte[5121]));
        assertEquals(TelmerexMobileSdkError.LC_MESSAGE_TO_BACKEND_FAILED, oversized.getError());
        assertEquals(SdkError.WRONG_PARAMETER, oversized.getReason().getSdkErrorCode());
        // The spa key is not deployed, so sending through its project fails.
        TelmerexMobileSdkStatus notDeployed = failure(() -> manager.sendLcMessageThroughLcProject(new byte[1], file(SPA_KEY)));
        assertEquals(TelmerexMobileSdkError.LC_MESSAGE_TO_BACKEND_FAILED, notDeployed.getError());
        // Only the 5120-byte message was queued; refused messages leave the queue untouched.
        assertEquals(1, manager.getNumberOfLcMessagesForBackend());
    }

    @Test
    public void aFileThatDoesNotResolveKeepsItsFileNotFoundReason() throws Exception {
        startAndRegister();
        // A null file throws GENERAL_ERROR with the reason FILE_NOT_FOUND.
        TelmerexMobileSdkStatus noFile = failure(() -> manager.activateFile(null));
        assertEquals(TelmerexMobileSdkError.GENERAL_ERROR, noFile.getError());
        assertEquals(SdkError.FILE_NOT_FOUND, noFile.getReason().getSdkErrorCode());

        synchronise(1);
        TelmerexNeonFile room = file(ROOM_KEY);
        manager.unregister();
        events.await("backendUnregisterDoneEvent", 1);
        // After unregistering, a file obtained earlier no longer resolves, and isDefault throws
        // with the reason FILE_NOT_FOUND.
        assertEquals(SdkError.FILE_NOT_FOUND, failure(() -> manager.isDefault(room, TelmerexNeonFileDefaultMode.MOBILE_APP_DEFAULT)).getReason().getSdkErrorCode());
    }
}
