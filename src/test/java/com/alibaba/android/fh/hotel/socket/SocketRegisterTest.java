/*
 * Checks that SocketRegister.register, run against a LocalGateway answering "{}", leaves the
 * "webSocket" store holding the same webSocketId that the WebSocketClient singleton reports.
 */
package com.alibaba.android.fh.hotel.socket;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.fh.commons.utils.DeviceUtils2;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.fh.gateway.client.WebSocketClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketRegisterTest {

    @Test
    public void registrationStoresTheIdTheServerGives() throws Exception {
        LocalGateway gateway = new LocalGateway("{}", true);
        try {
            new SocketRegister().register();
            // Registration finishes asynchronously, so the test polls until the id is stored
            // before comparing; the gateway is closed in finally even when the wait or the
            // assertion throws.
            LocalGateway.await(() -> DeviceUtils2.getStore("webSocket").getString("webSocketId") != null);

            assertEquals(WebSocketClient.getInstance().getWebSocketId(),
                    DeviceUtils2.getStore("webSocket").getString("webSocketId"));
        } finally {
            gateway.close();
        }
    }
}
