/*
 * Tests PushManager registration and message routing. Before each test, the app context and
 * security keys are initialised and the manager registers with a recorder; the main looper is then
 * idled so the callbacks run. The recorder logs each success's client id, or "failed " plus the
 * error code, in arrival order. The second test broadcasts a push message and checks that only the
 * right listener hears it and that it is logged.
 */
package com.alibaba.android.fh.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.push.listener.MessageListener;
import com.alibaba.android.fh.push.listener.RegisterCallback;
import com.alibaba.android.fh.push.service.MessageService;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The position of each entry tells which registration produced it.
     */
    private final List<String> registered = new ArrayList<>();
    private final RegisterCallback recorder = new RegisterCallback() {
        @Override
        public void onSuccess(String clientId) {
            registered.add(clientId);
        }

        @Override
        public void onFailure(String errorCode, String errorMessage) {
            registered.add("failed " + errorCode);
        }
    };

    @Before
    public void register() {
        AppContext.init(app);
        SecurityKeyManager.getInstance().init(app);
        PushManager.getInstance().register(app, recorder);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationHandsOnAStableDeviceId() {
        // With the @Before call, three registrations run: with the app's keys, with empty key and
        // secret, then via register() again. Entries 0 and 2 must be the same id and entry 1 the
        // InvalidAppKey failure. So the client id stays stable, and push token, device id and
        // token are one value.
        PushManager.getInstance().register(app, "", "", recorder);
        register();

        MessageService messages = PushManager.getInstance().getMessageService();
        assertNotNull(messages.getPushToken());
        assertEquals(registered.get(0), messages.getPushToken());
        assertEquals("failed InvalidAppKey", registered.get(1));
        assertEquals(registered.get(0), registered.get(2));
        assertEquals(messages.getPushToken(), messages.getDeviceId());
        assertEquals(messages.getPushToken(), messages.getToken());
    }

    @Test
    public void messageOnATopicReachesItsListenersAndIsReported() {
        List<String> heard = new ArrayList<>();
        // keys records the topic and keyId. gone is added then removed on this topic, and
        // subscribed only on an unrelated topic, so heard must end up with just keys' entry.
        MessageListener keys = (topic, message) -> heard.add(topic + " " + message.getString("keyId"));
        MessageListener gone = (topic, message) -> heard.add("removed " + topic);
        PushManager.getInstance().getTopicService().subscribe("fh.lock.key.update", keys);
        PushManager.getInstance().getTopicService().addListener("fh.lock.key.update", gone);
        PushManager.getInstance().getTopicService().removeListener("fh.lock.key.update", gone);
        PushManager.getInstance().getTopicCenter().subscribe("checkIn.workFlow.statusChange", gone);

        CPushMessage message = new CPushMessage();
        message.setMessageId("m1");
        // The title is the current time in milliseconds followed by "|key". The content names the
        // topic and carries a body whose keyId is k1.
        message.setTitle(System.currentTimeMillis() + "|key");
        message.setContent("{\"topicId\":\"fh.lock.key.update\",\"body\":{\"keyId\":\"k1\"}}");
        // Sent to the app's own package with MessageReceiver's action; idling the main looper
        // delivers it before the checks.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_MESSAGE, message));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[fh.lock.key.update k1]", heard.toString());
        assertTrue(logged("FHPush", "onMessage cPushMessage: "));
        assertTrue(logged("MAN", "eventName=msg"));
    }

    /**
     * True when any log line under the tag contains text.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
