/*
 * Checks two storage paths. One is DeviceUtils2's named stores, whose "env" store is the same
 * SharedPreferences file the gateway settings read. The other is an object written through d under
 * a module and key, which is expected to read back only from that module and to read null after
 * e() on it.
 */
package com.alibaba.android.fh.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.alivfssdk.cache.d;
import com.taobao.alivfssdk.cache.h;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void namedStoresKeepValuesAndEnvIsTheGatewaySettingsFile() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);

        DeviceUtils2.getStore("env").put("network_env", "pre", true);
        DeviceUtils2.getStore("webSocket").put("webSocketId", "ws-1", false);

        // of("env") and getStore("env") are expected to reach the same store; the default "onLine"
        // comes back only if the put did not land.
        assertEquals("pre", DeviceUtils2.of("env").getString("network_env", "onLine"));
        assertEquals("ws-1", DeviceUtils2.getStore("webSocket").getString("webSocketId"));
        // GatewayConfig opens the same file by its name.
        assertEquals("pre", app.getSharedPreferences("env", Context.MODE_APPEND).getString("network_env", "onLine"));
    }

    @Test
    public void avfsCacheKeepsAnObjectPerModuleAndKey() {
        // A one-element array lets the anonymous callback record its result, because a captured
        // local must be effectively final.
        final boolean[] written = new boolean[1];
        JSONObject config = JSON.parseObject("{\"open\":true,\"hosts\":[\"a\",\"b\"]}");

        d.a().a("fhConfigCenter").b().a("home", config, new h.b() {
            @Override
            public void onObjectSetCallback(String key, boolean success) {
                written[0] = success;
            }
        });

        // The flag is checked as soon as the write call returns, so the test expects the callback
        // to have run synchronously.
        assertTrue(written[0]);
        assertEquals(config, d.a().a("fhConfigCenter").b().a("home"));
        // A different module name must not see the "home" key.
        assertNull(d.a().a("otherModule").b().a("home"));
        d.a().a("fhConfigCenter").e();
        // After e() on the module, the same read that returned config before is expected to give
        // null.
        assertNull(d.a().a("fhConfigCenter").b().a("home"));
    }
}
