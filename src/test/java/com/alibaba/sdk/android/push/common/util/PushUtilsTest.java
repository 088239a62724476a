/*
 * Exercises three push utility classes under Robolectric. The JSONUtils getters are checked to
 * coerce where they can, so the string "7" reads as int 7, and to return the caller's default for
 * a missing key, a value of the wrong type or a null object; toMap is checked to turn values into
 * strings. SharedPreferencesUtils is checked to read 0 for an unset long and to return what was
 * stored. SysInfoUtil is checked to build a deviceInfo JSON string from the build, screen, locale,
 * time zone and network.
 */
package com.alibaba.sdk.android.push.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushUtilsTest {

    @Test
    public void jsonValuesFallBackToTheDefault() throws Exception {
        JSONObject json = new JSONObject("{\"n\":\"7\",\"on\":true,\"name\":\"k\",\"sub\":{\"a\":[1]}}");

        assertEquals(7, JSONUtils.getInt(json, "n", -1));
        // "k" cannot be parsed as an int, so the default -1 comes back instead of an exception.
        assertEquals(-1, JSONUtils.getInt(json, "name", -1));
        // A null object also yields the default.
        assertEquals(-1, JSONUtils.getInt(null, "n", -1));
        assertTrue(JSONUtils.getBoolean(json, "on", false));
        assertEquals("k", JSONUtils.getString(json, "name", null));
        assertNull(JSONUtils.getString(json, "none", null));
        assertEquals(1, JSONUtils.getJSONObject(json, "sub", null).length());
        // name holds a string, not an object, so getJSONObject falls back to the null default.
        assertNull(JSONUtils.getJSONObject(json, "name", null));
        Map<String, String> map = JSONUtils.toMap(json);
        // A nested object keeps its JSON text, and a boolean becomes "true".
        assertEquals("{\"a\":[1]}", map.get("sub"));
        assertEquals("true", map.get("on"));
    }

    @Test
    public void longsAreKeptInTheDefaultPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        // An unset key is expected to read as 0.
        assertEquals(0L, SharedPreferencesUtils.getLong(app, "lastSync"));

        SharedPreferencesUtils.setLong(app, "lastSync", 1714550400000L);

        assertEquals(1714550400000L, SharedPreferencesUtils.getLong(app, "lastSync"));
    }

    @Test
    public void systemInfoDescribesDeviceLocaleNetworkAndSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> params = new HashMap<>();

        JSONObject info = new JSONObject(SysInfoUtil.getSysInfo(app, params).get("deviceInfo"));

        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals("Android", info.getString("os"));
        // Resolution is two integers joined by an asterisk, for example 1080*1920.
        assertTrue(info.getString("resolution").matches("\\d+\\*\\d+"));
        assertEquals(SysInfoUtil.getTimeZone(app), info.getInt("timezone"));
        // getLocalInfo returns an array whose second entry is expected to match the language
        // field.
        assertEquals(SysInfoUtil.getLocalInfo(app)[1], info.getString("language"));
        assertFalse(info.getString("networkType").isEmpty());
        assertEquals("Android", info.getString("sdkType"));
        // shouldInit is expected to be true for a fresh application.
        assertTrue(SysInfoUtil.shouldInit(app));
    }
}
