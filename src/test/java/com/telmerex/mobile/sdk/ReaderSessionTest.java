/*
 * Runs a door reader's session with the SDK over the phone's BLE and NFC card-emulation radios
 * under Robolectric, with the radios played by the PhoneBluetooth and PhoneNfc shadows. Each test
 * begins from the same state, built by setUp: a fresh manager, both radios on, the exchange
 * service bound, a local server loaded with its default data, one recorder behind all six listener
 * interfaces, a completed registration and first synchronisation, and LC project addressing
 * switched on. Tests then switch on an interface and the room key, drive a DoorReader through
 * commands and polls, and check the reply bytes against the listener events, which are matched by
 * method name and order of arrival.
 */
package com.telmerex.mobile.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.nfc.cardemulation.HostApduService;

import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManagerFactory;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.LcConfirmationMethod;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.RfInterfaceState;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.services.nfc.hce.NfcHceExchange;
import com.telmerex.mobile.sdk.services.nfc.hce.NfcHceHandler;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import doorreader.DoorReader;
import doorreader.PhoneBluetooth;
import doorreader.PhoneNfc;
import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A door reader's session with the SDK, the reader played by the door reader stand-in over the
 * phone's radios under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneBluetooth.class, PhoneNfc.class})
public class ReaderSessionTest {

    // LC project of the room key; with project addressing on, the BLE service, the activation
    // events and the connect events are all expected to carry this id.
    private static final long LC_PROJECT = 7;
    // Identifier the reader selects for the room key; the spa key checked in the bad-frames test
    // differs from it and is expected to get status 0x03 instead of 0x04.
    private static final byte[] ROOM_KEY = {57, 42, 98, 64, 97, 67, 18, 86, 86, 55, 13, 112, 119, 12, 48, 102};

    // Started on a free port for each test and shut down in tearDown, so no server state carries
    // from one test to the next.
    private LocalServer server;
    // JUnit builds a new test instance for each test, so the recorder and its event counts start
    // empty every time and indexes like await(..., 1) refer to this test's calls only.
    private final ListenerRecorder events = new ListenerRecorder();
    private TelmerexMobileSdkManager manager;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The static field is set to null through reflection so that the factory builds a new
        // manager for this test's server and recorder instead of handing back the previous test's
        // one.
        Field instance = TelmerexMobileSdkManagerImpl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // Radios are switched on through the shadows so that the hardware-enabled checks on BLE
        // and NFC_HCE in the tests see them as available.
        PhoneBluetooth.switchOn(app);
        PhoneNfc.switchOn(app);
        // Android binds the SDK's in-process exchange service for the HCE library and the APDU service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NfcHceExchange.class),
                Robolectric.setupService(NfcHceExchange.class).onBind(null));

        // The server's data file is read as UTF-8 text; the base URL later uses server.host()
        // because the port is chosen at start.
        server = new LocalServer(new String(Files.readAllBytes(Paths.get(LocalServer.DEFAULT_DATA)), StandardCharsets.UTF_8)).start(0);
        manager = TelmerexMobileSdkManagerFactory.getInstance(app);
        // One proxy implements all six listener interfaces, so every callback lands in the same
        // list in arrival order and can be awaited by method name alone.
        Object listener = events.listener(TelmerexMobileSdkRegistrationEventListener.class, TelmerexMobileSdkSynchronizeEventListener.class,
                TelmerexNeonFileEventListenerV2.class, TelmerexMobileSdkEventListener.class, TelmerexReaderEventListenerV2.class,
                TelmerexMobileSdkPasswordEventListener.class);
        manager.registerForRegistrationEvents((TelmerexMobileSdkRegistrationEventListener) listener);
        manager.registerForSynchronizeEvents((TelmerexMobileSdkSynchronizeEventListener) listener);
        manager.registerForFileEvents((TelmerexNeonFileEventListenerV2) listener);
        manager.registerForSdkEvents((TelmerexMobileSdkEventListener) listener);
        manager.registerForReaderEvents((TelmerexReaderEventListenerV2) listener);
        manager.registerForPasswordEvents((TelmerexMobileSdkPasswordEventListener) listener);

        // The id 1001 passed here is the one the BLE service carries when LC mobile app addressing
        // is used, as the addressing switch test expects.
        manager.start(1001L, "hotel-lock-user", "hotel-lock-password", "http://" + server.host() + "/lock/public");
        // Each step waits for its done event before the next one, since register only succeeds
        // after the registration start has succeeded and the synchronisation needs a registered
        // SDK.
        manager.initiateRegistration("guest-1001", Collections.singletonList(RfInterface.BLE), LcConfirmationMethod.NONE);
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendRegistrationStartDoneEvent", 1).isSuccess());
        manager.register("482913");
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendRegistrationFinishedDoneEvent", 1).isSuccess());
        // This synchronisation fetches the files from the backend; roomKey() returns null without
        // it.
        manager.synchronizeWithBackend();
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendSynchronizeDoneEvent", 1).isSuccess());
        // Project addressing is on from here, so activating the room key offers the LC_PROJECT
        // service; the addressing switch test turns it off first.
        manager.setLcProjectAddressingMode(true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // Looks the file up anew on every call by definition name, and gives null when the
    // synchronisation did not deliver one called RoomKey.
    private TelmerexNeonFile roomKey() throws Exception {
        for (TelmerexNeonFile file : manager.getAllFiles()) {
            if ("RoomKey".equals(file.getFileDefinitionName())) {
                return file;
            }
        }
        return null;
    }

    @Test
    public void activatingAFileForBleOffersItsLcProjectServiceAndDeactivatingTakesItDown() throws Exception {
        assertTrue(manager.isRfInterfaceHardwareEnabled(RfInterface.BLE));
        manager.activateRfInterface(RfInterface.BLE);
        manager.activateFile(roomKey());
        // Pending service changes are confirmed before services() is checked; the same step
        // follows each later activation and deactivation.
        PhoneBluetooth.confirmServices();

        // services() holds the project's service (flag true), while advertised() is expected to
        // hold serviceUuid(0, true), so the advertisement does not carry the project id.
        assertEquals(Collections.singletonList(PhoneBluetooth.serviceUuid(LC_PROJECT, true)), PhoneBluetooth.services());
        // The first argument of sdkActivatedEvent is the LC project id, unboxed here from Long.
        assertEquals(LC_PROJECT, (long) events.<Long>await("sdkActivatedEvent", 1));
        assertTrue(manager.isRfInterfaceActive(RfInterface.BLE));
        // awaitCall compares all arguments with Arrays.deepEquals, so the event must carry exactly
        // BLE and ACTIVATED.
        events.awaitCall("sdkRfInterfaceChangeEvent", RfInterface.BLE, RfInterfaceState.ACTIVATED);
        assertEquals(Collections.singletonList(PhoneBluetooth.serviceUuid(0, true)), PhoneBluetooth.advertised());

        manager.deactivateFile(roomKey());
        PhoneBluetooth.confirmServices();
        assertEquals(LC_PROJECT, (long) events.<Long>await("sdkDeactivatedEvent", 1));
        // Deactivating the only active file empties the service list, and BLE is then expected to
        // report DEACTIVATED.
        assertTrue(PhoneBluetooth.services().isEmpty());
        events.awaitCall("sdkRfInterfaceChangeEvent", RfInterface.BLE, RfInterfaceState.DEACTIVATED);
    }

    @Test
    public void switchingToLcProjectAddressingMovesTheActiveServices() throws Exception {
        // With project addressing off and no file active, switching BLE on offers a service keyed
        // by the app id 1001 with flag false.
        manager.setLcProjectAddressingMode(false);
        manager.activateRfInterface(RfInterface.BLE);
        PhoneBluetooth.confirmServices();
        assertEquals(Collections.singletonList(PhoneBluetooth.serviceUuid(1001L, false)), PhoneBluetooth.services());
        // The second argument of sdkActivatedEvent is the addressing mode in use.
        assertEquals(TelmerexMobileSdkFileAddressingMode.LC_MOBILE_APP_ID, events.awaitArgs("sdkActivatedEvent", 1)[1]);

        manager.activateFile(roomKey());
        // Turning project addressing on while the room key is active replaces the app-id service
        // with the project service, still a single entry, and BLE stays active.
        manager.setLcProjectAddressingMode(true);
        PhoneBluetooth.confirmServices();
        assertEquals(Collections.singletonList(PhoneBluetooth.serviceUuid(LC_PROJECT, true)), PhoneBluetooth.services());
        assertTrue(manager.isRfInterfaceActive(RfInterface.BLE));
    }

    /** BLE switched on for readers and the room key activated: the door sees its LC project's service. */
    private DoorReader bleReader() throws Exception {
        manager.activateRfInterface(RfInterface.BLE);
        manager.activateFile(roomKey());
        PhoneBluetooth.confirmServices();
        // The link is bound to a fixed device address and the project service UUID that activation
        // offered.
        return new DoorReader(new PhoneBluetooth.Link("AA:BB:CC:DD:EE:01", PhoneBluetooth.serviceUuid(LC_PROJECT, true)));
    }

    @Test
    public void aReaderSessionOverBleConnectsPollsAndExchangesLcMessages() throws Exception {
        DoorReader door = bleReader();

        // Connect sends 0x0101; the reply status is 0, tag 0x03 holds the version text and tag
        // 0x02 holds 16 bytes, and the same 0x0101 returns as the third argument of
        // readerConnectEvent.
        byte[] connected = door.connect(0x0101);
        assertEquals(0, DoorReader.status(connected));
        assertEquals("1.0.0", new String(DoorReader.value(connected, 0x03), StandardCharsets.UTF_8));
        assertEquals(16, DoorReader.value(connected, 0x02).length);
        Object[] connect = events.awaitArgs("readerConnectEvent", 1);
        assertArrayEquals(new Object[] {LC_PROJECT, TelmerexMobileSdkFileAddressingMode.LC_PROJECT_ID, 0x0101, RfInterface.BLE}, connect);

        // The backend deployed the room key, but the SDK's store does not open (its names are
        // blank): the deployment was answered with an error and the reader cannot select the file.
        JsonObject deploy = server.lock().instance("MA-1").seAnswers.get(1).getAsJsonObject();
        assertEquals("LC_DEPLOY_2", deploy.get("operation").getAsString());
        assertTrue(deploy.getAsJsonObject("status").get("code").getAsInt() != 0);
        // A file that was deployed but could not be opened is expected to answer select with
        // status 0x04.
        assertEquals(0x04, DoorReader.status(door.select(ROOM_KEY)));

        // A poll with nothing queued returns an empty tag 0x0B and raises the polling event, where
        // MODE_ENCRYPTED is reported as ENCRYPTED_MACED_FILE_KEYS.
        byte[] nothingYet = door.poll(DoorReader.MODE_ENCRYPTED);
        assertEquals(0, DoorReader.value(nothingYet, 0x0B).length);
        assertArrayEquals(new Object[] {LcMessageMode.ENCRYPTED_MACED_FILE_KEYS, RfInterface.BLE}, events.awaitArgs("readerLcMessagePollingEvent", 1));
        // A message queued by the app leaves on the reader's next poll in the same mode; the
        // password test shows a queued message goes out only once.
        manager.sendLcMessage(new byte[] {0x00, 0x01, 0x01}, LcMessageMode.ENCRYPTED_MACED_FILE_KEYS, RfInterface.BLE);
        assertArrayEquals(new byte[] {0x00, 0x01, 0x01}, DoorReader.value(door.poll(DoorReader.MODE_ENCRYPTED), 0x0B));

        // The door's answer comes in two pieces and reaches the app whole.
        assertEquals(0, DoorReader.status(door.send(0x09, DoorReader.tlv(0x0C, new byte[] {1}), DoorReader.tlv(0x0B, new byte[] {0x00, 0x01}),
                DoorReader.tlv(0x0D, new byte[0]))));
        assertEquals(0, DoorReader.status(door.message(DoorReader.MODE_ENCRYPTED, new byte[] {0x01, 0x00})));
        Object[] lcMessage = events.awaitArgs("readerLcMessageEvent", 1);
        // The app receives the first piece followed by the second: {00 01} then {01 00} gives {00
        // 01 01 00}.
        assertArrayEquals(new byte[] {0x00, 0x01, 0x01, 0x00}, (byte[]) lcMessage[0]);
        assertEquals(LcMessageMode.ENCRYPTED_MACED_FILE_KEYS, lcMessage[1]);
        // Exactly one message event for the two pieces, and no read-file event during the whole
        // session.
        assertEquals(1, events.count("readerLcMessageEvent"));
        assertEquals(0, events.count("readerReadFileEvent"));
    }

    @Test
    public void passwordsGoBothWaysOnTheServiceChannel() throws Exception {
        DoorReader door = bleReader();
        door.connect(0x0101);
        // The password is queued on the service channel; the first MODE_SERVICE poll returns its
        // bytes in tag 0x0B and the next poll returns nothing.
        manager.sendPassword("1203#".getBytes(StandardCharsets.UTF_8), RfInterface.BLE);
        assertEquals("1203#", new String(DoorReader.value(door.poll(DoorReader.MODE_SERVICE), 0x0B), StandardCharsets.UTF_8));
        assertEquals(0, DoorReader.value(door.poll(DoorReader.MODE_SERVICE), 0x0B).length);

        // A service-mode message from the door becomes readerPasswordRequestEvent with its bytes
        // and interface, and no LC polling event is raised.
        door.message(DoorReader.MODE_SERVICE, new byte[] {0x50});
        Object[] request = events.awaitArgs("readerPasswordRequestEvent", 1);
        assertArrayEquals(new byte[] {0x50}, (byte[]) request[0]);
        assertEquals(RfInterface.BLE, request[1]);
        assertEquals(0, events.count("readerLcMessagePollingEvent"));
    }

    @Test
    public void badFramesAndCommandsGetTheRepliesTheirHandlersDefine() throws Exception {
        DoorReader door = bleReader();
        // An unknown command 0x42 is answered with 0x02, the command byte and status 0x05.
        assertArrayEquals(new byte[] {0x02, 0x42, 0x05}, door.send(0x42));
        // A one-byte frame and a frame whose 0x0C value is cut short both get an empty reply.
        assertEquals(0, door.sendRaw(new byte[] {0x05}).length);
        assertEquals(0, door.sendRaw(new byte[] {0x05, 0x05, 0x0C}).length);
        // Command 0x05 with 0x0C set to 7 is answered with status 0x01.
        assertArrayEquals(new byte[] {0x02, 0x05, 0x01}, door.send(0x05, DoorReader.tlv(0x0C, new byte[] {7})));
        // Reading, getting a challenge or file details needs a selected (and authenticated) file.
        assertArrayEquals(new byte[] {0x02, 0x04, 0x02}, door.read(0, 16));
        assertArrayEquals(new byte[] {0x02, 0x06, 0x02}, door.challenge(DoorReader.KEY_RW));
        assertArrayEquals(new byte[] {0x02, 0x0A, 0x02}, door.send(0x0A));
        // The spa key was never activated, so it is not offered to readers.
        byte[] spaKey = {37, 99, 116, 49, 30, 83, 43, 39, 107, 120, 100, 30, 66, 78, 71, 32};
        // Selecting a file that was never activated gives status 0x03.
        assertEquals(0x03, DoorReader.status(door.select(spaKey)));
    }

    @Test
    public void theSameSessionOverNfcCardEmulation() throws Exception {
        assertTrue(manager.isRfInterfaceHardwareEnabled(RfInterface.NFC_HCE));
        manager.activateRfInterface(RfInterface.NFC_HCE);
        manager.activateFile(roomKey());
        // Activation over NFC_HCE raises sdkActivatedEvent with three arguments: project id,
        // addressing mode and interface.
        assertArrayEquals(new Object[] {LC_PROJECT, TelmerexMobileSdkFileAddressingMode.LC_PROJECT_ID, RfInterface.NFC_HCE},
                events.awaitArgs("sdkActivatedEvent", 1));
        // The APDU service is bound with the HCE service intent, and the link exchanges APDUs
        // through the returned binder.
        PhoneNfc.Link card = new PhoneNfc.Link(Robolectric.setupService(NfcHceHandler.class).onBind(new Intent(HostApduService.SERVICE_INTERFACE)));
        // The replies are ISO 7816 status words: 6A82 (not found) for the flag-false select and
        // 9000 (success) for the project select that the reader must make first.
        assertArrayEquals(new byte[] {0x6A, (byte) 0x82}, card.select(LC_PROJECT, false));
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, card.select(LC_PROJECT, true));
        // Once selected, the same DoorReader commands run over the card link as over BLE.
        DoorReader door = new DoorReader(card);

        // The connect event carries 0x0202 and NFC_HCE, which shows the session is bound to the
        // interface it arrived on.
        assertEquals(0, DoorReader.status(door.connect(0x0202)));
        assertArrayEquals(new Object[] {LC_PROJECT, TelmerexMobileSdkFileAddressingMode.LC_PROJECT_ID, 0x0202, RfInterface.NFC_HCE},
                events.awaitArgs("readerConnectEvent", 1));
        assertEquals(0x04, DoorReader.status(door.select(ROOM_KEY)));
        // MODE_PLAIN polls are reported as LcMessageMode.PLAIN.
        door.poll(DoorReader.MODE_PLAIN);
        assertArrayEquals(new Object[] {LcMessageMode.PLAIN, RfInterface.NFC_HCE}, events.awaitArgs("readerLcMessagePollingEvent", 1));
        manager.sendLcMessage(new byte[] {0x00, 0x01, 0x01}, LcMessageMode.PLAIN, RfInterface.NFC_HCE);
        assertArrayEquals(new byte[] {0x00, 0x01, 0x01}, DoorReader.value(door.poll(DoorReader.MODE_PLAIN), 0x0B));
        door.message(DoorReader.MODE_PLAIN, new byte[] {0x01});
        // A single-piece message reaches the app unchanged.
        assertArrayEquals(new byte[] {0x01}, events.<byte[]>await("readerLcMessageEvent", 1));
        // The card leaves the field before the interface is switched off.
        card.leave();

        // Switching off the interface while the room key is still active also raises
        // sdkDeactivatedEvent with the project id, and NFC_HCE then reports inactive.
        manager.deactivateRfInterface(RfInterface.NFC_HCE);
        assertEquals(LC_PROJECT, (long) events.<Long>await("sdkDeactivatedEvent", 1));
        assertFalse(manager.isRfInterfaceActive(RfInterface.NFC_HCE));
    }
}
