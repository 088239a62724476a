/*
 * Runs the gateway client against the local server with WebSocket turned on and registers the
 * socket through an ApiCall. Checks that a topic notification reaches only its remaining
 * listeners, and the failure a call gets once the server is down. Each test starts its own
 * LocalGateway and closes it after, and the registration's answer is awaited before subscribing.
 */
package com.alibaba.android.fh.gateway;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.fh.gateway.utils.FHSocketType;
import com.alibaba.android.fh.gateway.websocket.TopicListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebSocketTest {

    private LocalGateway gateway;

    @Before
    public void startGateway() throws Exception {
        gateway = new LocalGateway("{}", true);
    }

    @After
    public void stopGateway() throws Exception {
        gateway.close();
    }

    @Test
    public void notificationReachesTheListenersOfItsTopic() throws Exception {
        LocalGateway.Answer registered = new LocalGateway.Answer();
        register(registered);
        // await idles the main looper until the callback has recorded any of the three answers.
        LocalGateway.await(registered::given);
        List<String> heard = new CopyOnWriteArrayList<>();
        TopicListener room = (topicId, body) -> heard.add(topicId + " " + body.getString("room"));
        TopicListener gone = (topicId, body) -> heard.add("removed " + topicId);
        GatewayManager.getInstance().getWebSocketClient().subscribe("room.status", room);
        GatewayManager.getInstance().getWebSocketClient().subscribe("room.status", gone);
        // Subscribing and then unsubscribing gone leaves only room on the topic, so a delivered
        // notification must not reach gone.
        GatewayManager.getInstance().getWebSocketClient().unsubscribe("room.status", gone);

        assertEquals(1, gateway.server.gateway().notify("room.status", "{\"room\":\"1203\"}"));
        // Both notifications are expected to report 1 from the server; the second is for a topic
        // with no listener and must leave heard unchanged.
        assertEquals(1, gateway.server.gateway().notify("order.status", "{\"room\":\"1204\"}"));
        LocalGateway.await(() -> !heard.isEmpty());
        // The extra 200 ms lets a late delivery to gone or for order.status show up before the
        // list is checked.
        Thread.sleep(200);

        assertEquals("[room.status 1203]", heard.toString());
        // Removes room so it does not stay on the shared GatewayManager instance.
        GatewayManager.getInstance().getWebSocketClient().unsubscribe("room.status", room);
    }

    @Test
    public void callWhileTheSocketIsDownGivesNetError() throws Exception {
        // With the server closed first, the register call is expected to end in onFailure with the
        // net error code, not in onSystemError.
        gateway.close();
        LocalGateway.Answer answer = new LocalGateway.Answer();
        register(answer);
        LocalGateway.await(answer::given);

        assertEquals("FAIL_SYS_NET_ERROR", answer.failure.getCode());
    }

    private static void register(LocalGateway.Answer answer) {
        ApiCall.create(new FHRequest().setSchema("ws://").setPath("/masterapp/sockect/register")
                .setWebSocketApiType(FHSocketType.REGISTER)).setCallback(answer).execute();
    }
}
