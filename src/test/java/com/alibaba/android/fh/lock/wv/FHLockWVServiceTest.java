/*
 * Exercises FHLockWVService as a page calls it. Before each test, a LocalLock is built, its
 * registration is awaited and a page is opened; bridge answers arrive asynchronously and are
 * waited on. Door tests pair the page's activate call with a DoorReader that connects over the
 * shadowed PhoneBluetooth link and polls for the door command. The door then answers with a last
 * byte that decides whether the page hears success or failure code 137. With no door at all, the
 * page hears timeout 1005. After each test the lock's gateway is closed.
 */
package com.alibaba.android.fh.lock.wv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.fh.lock.FHLockState;
import com.alibaba.android.fh.lock.LocalLock;
import com.google.gson.JsonParser;
import com.telmerex.mobile.sdk.TelmerexMobileSdkManagerImpl;
import com.telmerex.mobile.sdk.api.types.RfInterface;

import java.util.Collections;

import doorreader.DoorReader;
import doorreader.PhoneBluetooth;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lock bridge called by a page, over the real lock SDK, the local server and a door's reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBluetooth.class)
public class FHLockWVServiceTest {

    /**
     * Selects the phone service UUID the door reader links to; it stands for the LC project of the
     * synchronised key.
     */
    private static final long LC_PROJECT = 7;

    private LocalLock lock;
    private Page page;

    @Before
    public void start() throws Exception {
        lock = new LocalLock().registered();
        page = lock.page();
    }

    @After
    public void stop() throws Exception {
        lock.close();
    }

    /**
     * Sends the action and waits until the answer is given, so callers can read ok, json or
     * payload straight away.
     */
    private Page.Answer call(String action, String params) throws InterruptedException {
        Page.Answer answer = page.call("FHLockWVService", action, params);
        LocalGateway.await(answer::given);
        return answer;
    }

    /**
     * Puts the keys from the local server on the phone; door tests call this before activate.
     */
    private void synchronize() throws Exception {
        assertTrue(call("synchronize", "{}").ok());
    }

    /**
     * The door's reader connects to the phone's service for the key's LC project and polls until
     * the app's door command comes.
     */
    private DoorReader doorGetsTheCommand() throws Exception {
        PhoneBluetooth.confirmServices();
        DoorReader door = new DoorReader(new PhoneBluetooth.Link("AA:BB:CC:DD:EE:01", PhoneBluetooth.serviceUuid(LC_PROJECT, true)));
        // The connect reply must carry status 0 before polling starts.
        assertEquals(0, DoorReader.status(door.connect(0x0101)));
        byte[] command = new byte[0];
        // Polls at most 100 times, 20 ms apart (about two seconds), for a non-empty value under
        // 0x0B in the encrypted reply, stopping as soon as one arrives.
        for (int polls = 0; command.length == 0 && polls < 100; polls++) {
            command = DoorReader.value(door.poll(DoorReader.MODE_ENCRYPTED), 0x0B);
            Thread.sleep(20);
        }
        // An empty command after all polls also fails here.
        assertArrayEquals(new byte[] {0x00, 0x01, 0x01}, command);
        return door;
    }

    @Test
    public void aPageSynchronisesTheKeysAndIsToldTheSyncEnded() throws Exception {
        synchronize();
        // Synchronising produces exactly one _fh_lock_sync_end event, whose keyIds list holds one
        // id and one null.
        assertEquals(Collections.singletonList("{\"keyIds\":[\"R-20261214-1001\",null]}"), page.events("_fh_lock_sync_end"));

        // The room's key exists but key id ...1002 does not, so hasKeyForRoom is "true" and
        // hasKeyForId "false"; state comes back as READY's ordinal in string form.
        JSONObject state = call("fetchState", "{\"room\":\"1203\",\"keyId\":\"R-20261214-1002\"}").json();
        assertEquals(String.valueOf(FHLockState.READY.ordinal()), state.getString("state"));
        assertEquals("true", state.getString("hasKeyForRoom"));
        assertEquals("false", state.getString("hasKeyForId"));
    }

    @Test
    public void aPageOpensTheDoorOfItsRoom() throws Exception {
        synchronize();
        // Not waited on here, because activate answers only after the door replies.
        Page.Answer answer = page.call("FHLockWVService", "activate", "{\"room\":\"1203\"}");

        // A reply ending in 00 means success. Afterwards the app's BLE services are gone, yet the
        // BLE interface stays active.
        doorGetsTheCommand().message(DoorReader.MODE_ENCRYPTED, new byte[] {0x00, 0x01, 0x00});
        LocalGateway.await(answer::given);
        assertTrue(answer.ok());
        PhoneBluetooth.confirmServices();
        assertTrue(PhoneBluetooth.services().isEmpty());
        // In device mode BLE stays on for the next door.
        assertTrue(TelmerexMobileSdkManagerImpl.getInstance(lock.app).isRfInterfaceActive(RfInterface.BLE));
    }

    @Test
    public void aDeadBoltedDoorAnswersItsCode() throws Exception {
        synchronize();
        Page.Answer answer = page.call("FHLockWVService", "activate", "{\"keyId\":\"R-20261214-1001\"}");

        // A last byte of 137 makes the answer fail with ret HY_FAILED and that byte's decimal
        // value as msg.
        doorGetsTheCommand().message(DoorReader.MODE_ENCRYPTED, new byte[] {0x00, 0x01, (byte) 137});
        LocalGateway.await(answer::given);
        assertFalse(answer.ok());
        assertEquals("137", answer.json().getString("msg"));
        assertEquals("HY_FAILED", answer.json().getString("ret"));
    }

    @Test
    public void noDoorAnsweringTimesOut() throws Exception {
        synchronize();
        // No door connects. The main looper is idled every 100 ms for up to 200 rounds (about 20
        // seconds), so the bridge's own timeout can fire and report 1005.
        Page.Answer answer = page.call("FHLockWVService", "activate", "{}");
        for (int waits = 0; !answer.given() && waits < 200; waits++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertFalse(answer.ok());
        assertEquals("1005", answer.json().getString("msg"));
    }

    @Test
    public void withNoKeyThePageHearsSo() throws Exception {
        // Without synchronising, no key is on the phone, so activate fails at once.
        Page.Answer answer = call("activate", "{\"room\":\"1203\"}");
        assertFalse(answer.ok());
        assertEquals("No key.", answer.payload());
    }

    @Test
    public void aSignedInPageChecksItsKeyWithTheServer() throws Exception {
        // The checkUpdate reply is set before sign-in, because signing in already sends a
        // checkUpdate with forceSend false.
        lock.gateway.server.section("gateway").add("/lock/checkUpdate/", JsonParser.parseString("{\"data\": {\"hasKeyInLocal\": true,"
                + " \"hasKeyInRemote\": true, \"hasSent\": false, \"shouldSync\": false, \"currentSend\": true, \"keyId\": \"R-20261214-1001\"}}"));
        page = lock.signedIn();
        assertEquals("false", lock.gateway.request("/lock/checkUpdate/").getRequestUrl().queryParameter("forceSend"));

        // checkKey passes forceSend into the request and returns the server's fields as strings;
        // with "{}", forceSend goes out as false.
        JSONObject check = call("checkKey", "{\"forceSend\":true}").json();
        assertEquals("true", lock.gateway.request("/lock/checkUpdate/").getRequestUrl().queryParameter("forceSend"));
        assertEquals("true", check.getString("hasKeyInLocal"));
        assertEquals("true", check.getString("hasKeyInRemote"));
        assertEquals("false", check.getString("hasSent"));
        assertEquals("false", check.getString("shouldSync"));
        assertEquals("true", check.getString("currentSend"));
        assertEquals("R-20261214-1001", check.getString("keyId"));

        assertTrue(call("checkKey", "{}").ok());
        assertEquals("false", lock.gateway.request("/lock/checkUpdate/").getRequestUrl().queryParameter("forceSend"));
    }
}
