/*
 * Runs ConfigCenter against the local gateway. An app-front broadcast makes it fetch /xjcc/getData
 * with GET and store each top-level key of the returned data as a topic's config. The listeners of
 * each topic are then called with the key and its config.
 */
package com.alibaba.android.fh.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.fh.commons.utils.ApplicationUtils;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    @Test
    public void appFrontFetchesStoresAndNotifiesEachTopic() throws Exception {
        // Two topics are stubbed so the test can see that a topic without listeners, pay, is still
        // stored.
        LocalGateway gateway = new LocalGateway(
                "{\"/xjcc/getData\": {\"data\": {\"home\": {\"notice\": \"Welcome\"}, \"pay\": {\"on\": true}}}}", false);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // A CopyOnWriteArrayList lets the listener append from its own thread while the test
            // thread reads.
            List<String> heard = new CopyOnWriteArrayList<>();
            ConfigCenter.init(app);
            ConfigCenter.addListener("home", (key, config) -> heard.add(key + " " + config.getString("notice")));
            // The fetch is triggered by this broadcast, not by init, so the wait below only starts
            // after it.
            app.sendBroadcast(new Intent(ApplicationUtils.ACTION_APP_FRONT).setPackage(app.getPackageName()));
            // Waits on both conditions because the listener call and the stored pay config are
            // checked separately below.
            LocalGateway.await(() -> !heard.isEmpty() && ConfigCenter.getConfig("pay") != null);

            assertEquals("[home Welcome]", heard.toString());
            assertEquals("Welcome", ConfigCenter.getConfig("home").getString("notice"));
            JSONObject pay = ConfigCenter.getConfig("pay");
            assertEquals(Boolean.TRUE, pay.getBoolean("on"));
            assertEquals("GET", gateway.request("/xjcc/getData").getMethod());
        } finally {
            // The server is shut down even when an assertion fails, so its port is not held into
            // later tests.
            gateway.close();
        }
    }
}
