/*
 * Drives the lock's key synchronisation through push messages in a Robolectric test. Each push is
 * built as a push-SDK message, broadcast only to the app's own package, and the main looper is
 * idled so the receiver runs before the helper returns. The test registers, pushes an update for
 * one key and waits until the session holds that key's file and the manager is READY. It then
 * pushes a removal for the same key, waits for the file to go, forces a sync and polls until the
 * state is NO_KEY.
 */
package com.alibaba.android.fh.lock.service.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.fh.lock.FHLockManager;
import com.alibaba.android.fh.lock.FHLockSession;
import com.alibaba.android.fh.lock.FHLockState;
import com.alibaba.android.fh.lock.LocalLock;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.time.Duration;

import doorreader.PhoneBluetooth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Keys pushed to the phone (topics fh.lock.key.update and fh.lock.key.remove).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBluetooth.class)
public class SyncManagerTest {

    /**
     * The update and the removal both name this id, so the second push undoes what the first one
     * added.
     */
    static final String ROOM_KEY = "R-20261214-1001";

    private LocalLock lock;

    @Before
    public void start() throws Exception {
        // A fresh LocalLock per test; its app is the context every push is broadcast through.
        lock = new LocalLock();
    }

    @After
    public void stop() throws Exception {
        // JUnit runs this after every test, failing ones included.
        lock.close();
    }

    private void push(String topic, String keyId) {
        CPushMessage message = new CPushMessage();
        message.setMessageId(topic);
        message.setTitle(System.currentTimeMillis() + "|lock");
        // With push("fh.lock.key.update", ROOM_KEY) the content is
        // {"topicId":"fh.lock.key.update","body":{"keyId":"R-20261214-1001"}}.
        message.setContent("{\"topicId\":\"" + topic + "\",\"body\":{\"keyId\":\"" + keyId + "\"}}");
        // setPackage keeps the broadcast inside this app, and idling the main looper delivers it
        // to the receiver.
        lock.app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE).setPackage(lock.app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_MESSAGE, message));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPushedKeyTheSdkLacksIsSynchronisedAndARemovedOneIsGivenBack() throws Exception {
        lock.registered();
        FHLockSession session = FHLockManager.getInstance().session;

        push("fh.lock.key.update", ROOM_KEY);
        // Advances the main looper's clock by 1.5 s so that work the update delayed can run before
        // the await starts polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        LocalGateway.await(() -> session.hasDeployedFile(ROOM_KEY) && FHLockManager.getInstance().getState() == FHLockState.READY);

        push("fh.lock.key.remove", ROOM_KEY);
        LocalGateway.await(() -> !session.hasDeployedFile(ROOM_KEY));
        // The next synchronisation finds no key, and the state follows it.
        FHLockManager.getInstance().startSync();
        // At most 100 rounds, each moving the looper 500 ms and sleeping 20 ms of real time; the
        // assertion after the loop then names the state if NO_KEY never came.
        for (int waits = 0; FHLockManager.getInstance().getState() != FHLockState.NO_KEY && waits < 100; waits++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertEquals(FHLockState.NO_KEY, FHLockManager.getInstance().getState());
    }
}
