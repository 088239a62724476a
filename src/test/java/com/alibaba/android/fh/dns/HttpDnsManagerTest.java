/*
 * Checks that HttpDnsManager, initialised after SecurityKeyManager, answers a lookup of localhost
 * with at least one address, the first being a loopback address.
 */
package com.alibaba.android.fh.dns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpDnsManagerTest {

    @Test
    public void lookupAnswersAHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SecurityKeyManager.getInstance().init(app);
        HttpDnsManager.getInstance().init(app);

        List<InetAddress> addresses = HttpDnsManager.getInstance().lookup("localhost");

        // Emptiness is checked first so that a failure shows as an assertion rather than an
        // exception from get(0).
        assertFalse(addresses.isEmpty());
        assertTrue(addresses.get(0).isLoopbackAddress());
    }
}
