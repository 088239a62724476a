/*
 * Checks the FHConfigCenter bridge's subscribe. A page asking for a topic gets its current config
 * in the answer. A change fetched on the next app-front arrives as an _fh_config_info event. A
 * call with an empty or topic-less parameter fails. ConfigCenter is filled from the local gateway
 * first, and the page opens only once the home config is stored.
 */
package com.alibaba.android.fh.hotel.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.browser.plugin.PluginRegistry;
import com.alibaba.android.fh.commons.utils.ApplicationUtils;
import com.alibaba.android.fh.config.ConfigCenter;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FHConfigCenterBridgeTest {

    @Test
    public void subscribeGivesTheConfigAndItsChanges() throws Exception {
        // The gateway comes first so the client already points at the local server when
        // ConfigCenter fetches.
        LocalGateway gateway = new LocalGateway("{\"/xjcc/getData\":{\"data\":{\"home\":{\"notice\":\"Welcome\"}}}}", false);
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConfigCenter.init(app);
            app.sendBroadcast(new Intent(ApplicationUtils.ACTION_APP_FRONT).setPackage(app.getPackageName()));
            // Waiting until home is stored means subscribe can answer with it straight away.
            LocalGateway.await(() -> ConfigCenter.getConfig("home") != null);
            Page page = Page.open();
            PluginRegistry.getInstance().registerBridge("FHConfigCenter", FHConfigCenterBridge.class);

            Page.Answer answer = page.call("FHConfigCenter", "subscribe", "{\"topic\":[\"home\"]}");
            assertTrue(answer.ok());
            // Each topic's config comes back under its name as a JSON string, hence the second
            // parse.
            assertEquals("Welcome", new JSONObject(answer.json().getString("home")).getString("notice"));

            // Replacing the entry changes what the next fetch returns; the second app-front
            // broadcast makes ConfigCenter fetch again and push the change to the subscribed page.
            gateway.server.section("gateway").add("/xjcc/getData", JsonParser.parseString("{\"data\":{\"home\":{\"notice\":\"Late checkout\"}}}"));
            app.sendBroadcast(new Intent(ApplicationUtils.ACTION_APP_FRONT).setPackage(app.getPackageName()));
            LocalGateway.await(() -> !page.events("_fh_config_info").isEmpty());
            JSONObject change = new JSONObject(page.events("_fh_config_info").get(0));
            assertEquals("Late checkout", new JSONObject(change.getString("home")).getString("notice"));

            // An empty parameter and an object with no topic are both expected to fail.
            assertFalse(page.call("FHConfigCenter", "subscribe", "").ok());
            assertFalse(page.call("FHConfigCenter", "subscribe", "{}").ok());
        } finally {
            // Shuts the server down even when an assertion fails.
            gateway.close();
        }
    }
}
