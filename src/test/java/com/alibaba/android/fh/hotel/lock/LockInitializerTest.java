/*
 * Drives the lock layer through a LocalLock: registering the phone, signing in and repeating key
 * checks. The tests read the requests the local gateway received and the state FHLockManager
 * reports. Each test builds a fresh LocalLock and closes it after. Some tests change gateway
 * answers mid-run through the server's gateway section. One test lowers
 * LockConfig.updateIntervalMs, and teardown puts it back to 3600000 ms, one hour.
 */
package com.alibaba.android.fh.hotel.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.fh.lock.FHLockManager;
import com.alibaba.android.fh.lock.FHLockState;
import com.alibaba.android.fh.lock.LocalLock;
import com.alibaba.android.fh.lock.common.LockConfig;
import com.alibaba.android.fh.lock.service.account.LockAccountData;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import doorreader.PhoneBluetooth;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lock layer from the app's start (LockInitializer, as FHApplication calls it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBluetooth.class)
public class LockInitializerTest {

    /**
     * Fresh for each test; the tests use its app, its gateway and its push token.
     */
    private LocalLock lock;

    @Before
    public void start() throws Exception {
        lock = new LocalLock();
    }

    @After
    public void stop() throws Exception {
        // updateIntervalMs is static, so it is reset here even when the test that lowered it
        // fails.
        LockConfig.updateIntervalMs = 3600000;
        lock.close();
    }

    @Test
    public void theLockRegistersThePhoneWithTheSdkAtStart() throws Exception {
        lock.registered();

        // The registration path ends in the push token, the same value later stored as the
        // registered device id.
        assertNotNull(lock.gateway.request("/lock/tokens/20240001/" + lock.pushToken));
        // Registered but not signed in, the manager is expected to report NO_KEY.
        assertEquals(FHLockState.NO_KEY, FHLockManager.getInstance().getState());
        // The registration is kept for the next start.
        LocalGateway.await(() -> LockAccountData.Loader.load().isRegistered);
        assertEquals(lock.pushToken, LockAccountData.Loader.load().registeredDeviceId);
    }

    @Test
    public void aNewPushTokenRegistersThePhoneAgainUnderIt() throws Exception {
        lock.registered();
        assertNotNull(lock.gateway.request("/lock/tokens/20240001/" + lock.pushToken));

        // The push SDK hands out a new device id; its registration's success reaches the lock.
        lock.app.getSharedPreferences("cloud_push", Context.MODE_PRIVATE).edit().putString("deviceId", "push-2").commit();
        // The new deviceId was written with commit(), which is synchronous, so it is on disk
        // before registerPush runs.
        lock.registerPush();
        // Both conditions are awaited together so the request check below runs after the
        // re-registration has finished.
        LocalGateway.await(() -> FHLockManager.getInstance().isReady() && "push-2".equals(LockAccountData.Loader.load().registeredDeviceId));
        assertNotNull(lock.gateway.request("/lock/tokens/20240001/push-2"));
    }

    @Test
    public void aRefusedVerificationCodeIsRetriedNoMoreThanTheRetriesAllow() throws Exception {
        lock.registered();
        // Takes the first RegisterFinish so that the loop below counts only attempts made for
        // push-2.
        assertNotNull(lock.gateway.request("/lock/public/RegisterFinish"));
        // The backend gives push-2 a code the lock backend refuses.
        lock.gateway.server.section("gateway").add("/lock/tokens/*", JsonParser.parseString("{\"data\": {\"token\": \"000000\", \"obfuscatedId\": \"guest-1001\"}}"));
        lock.app.getSharedPreferences("cloud_push", Context.MODE_PRIVATE).edit().putString("deviceId", "push-2").commit();
        lock.registerPush();

        // Three attempts of the RegisterManager, then three retries of the lock manager with three each.
        // Codes sent are counted until none came for 5 s (longer than a retry's 3 s wait).
        int attempts = 0;
        // The main looper is idled each pass so retries posted to it can run; the deadline moves
        // out 5 s on each RegisterFinish.
        for (long quiet = System.currentTimeMillis() + 5000; System.currentTimeMillis() < quiet; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // takeRequest waits at most 20 ms and gives null when nothing arrived, keeping the
            // loop turning.
            RecordedRequest request = lock.gateway.server.takeRequest(20);
            if (request != null && request.getPath().equals("/lock/public/RegisterFinish")) {
                attempts++;
                quiet = System.currentTimeMillis() + 5000;
            }
        }
        // 3 + 3 × 3 = 12; once those are spent the manager is expected to give up with
        // INIT_FAILED.
        assertEquals(12, attempts);
        assertEquals(FHLockState.INIT_FAILED, FHLockManager.getInstance().getState());
    }

    /**
     * Collects the decoded query parameters by name; for a repeated name only the first value, as
     * queryParameter returns it, is kept.
     */
    private static Map<String, String> query(RecordedRequest request) {
        Map<String, String> query = new HashMap<>();
        for (String name : request.getRequestUrl().queryParameterNames()) {
            query.put(name, request.getRequestUrl().queryParameter(name));
        }
        return query;
    }

    @Test
    public void signingInChecksTheKeysAndSynchronisesTheRoomKeyThePhoneLacks() throws Exception {
        lock.registered();
        // signedIn returns the page that receives the lock's events.
        Page page = lock.signedIn();

        // The first key check after sign-in is expected to ask about the device only, with no
        // reservation ids and no forced send.
        Map<String, String> check = query(lock.gateway.request("/lock/checkUpdate/"));
        assertEquals("guest", check.get("userId"));
        assertEquals(lock.pushToken, check.get("deviceId"));
        assertEquals("1", check.get("hotelId"));
        assertEquals("DEVICE", check.get("checkTypes"));
        assertEquals("", check.get("reservationIds"));
        assertEquals("false", check.get("forceSend"));
        LocalGateway.await(() -> !page.events("_fh_lock_sync_end").isEmpty());
        // The sync-end event and the READY state are awaited in turn, so the next check read below
        // is the one after the sync.
        LocalGateway.await(() -> FHLockManager.getInstance().getState() == FHLockState.READY);

        // After the sync one more check, which may have the server send the key again.
        Map<String, String> again = query(lock.gateway.request("/lock/checkUpdate/"));
        // This check is expected to start with the synced reservation's id followed by a bar, and
        // to ask the server to send the key again.
        assertTrue(again.get("reservationIds").startsWith("R-20261214-1001|"));
        assertEquals("true", again.get("forceSend"));
    }

    @Test
    public void theKeyCheckRepeatsOnItsTimer() throws Exception {
        // Set before registering, so every check is answered with hasKeyInRemote false.
        lock.gateway.server.section("gateway").add("/lock/checkUpdate/", JsonParser.parseString("{\"data\": {\"hasKeyInRemote\": false}}"));
        lock.registered();
        // Lowered before sign-in so the repeated checks arrive well within each request call's 10
        // s wait.
        LockConfig.updateIntervalMs = 200;
        lock.signedIn();

        // Four checks in a row show the timer keeps firing rather than a single check at sign-in.
        for (int i = 0; i < 4; i++) {
            assertNotNull(lock.gateway.request("/lock/checkUpdate/"));
        }
        // A check answered without data is an error, and the timer checks again.
        lock.gateway.server.section("gateway").add("/lock/checkUpdate/", JsonParser.parseString("{}"));
        for (int i = 0; i < 3; i++) {
            assertNotNull(lock.gateway.request("/lock/checkUpdate/"));
            // Idling the main looper between requests lets work posted after each error answer run
            // before the next check is awaited.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
