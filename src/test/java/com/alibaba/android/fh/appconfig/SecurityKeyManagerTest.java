/*
 * Initialises the app's key manager against the test application and checks that the app key,
 * gateway secret, analytics key and extra settings come from the shipped settings. An unknown
 * extra key reads as an empty string, not null.
 */
package com.alibaba.android.fh.appconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurityKeyManagerTest {

    @Test
    public void keysLoadFromTheShippedSettings() {
        Application app = RuntimeEnvironment.getApplication();
        SecurityKeyManager keys = SecurityKeyManager.getInstance();

        // The getters are read only after init has reported success.
        assertTrue(keys.init(app));
        assertEquals("20240001", keys.getAppKey());
        assertEquals("local-gateway-secret", keys.getAppSecret());
        assertEquals("20240002", keys.getUtAppKey());
        assertEquals("127.0.0.1:8765", keys.getExtraData("onLineHost"));
        // The wallet id is stored as text, so it is parsed before comparing.
        assertEquals(1001L, Long.parseLong(keys.getExtraData("manufactureWalletId")));
        assertEquals("", keys.getExtraData("noSuchKey"));
    }
}
