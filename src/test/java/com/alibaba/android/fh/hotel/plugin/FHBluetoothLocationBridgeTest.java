/*
 * Checks the FHBluetoothLocation bridge's scanBeaconInfo as a page calls it. With location
 * permission granted, a one-second scan reports the beacons it saw as a single _fh_h5_beacon
 * event. Without permission the call fails with the location error code. Before each test,
 * Bluetooth (shadowed by PhoneBluetooth) is switched on, real service binding is enabled and a
 * fresh page is opened with the bridge registered by name.
 */
package com.alibaba.android.fh.hotel.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.alibaba.android.fh.ble.CentralServiceConnector;
import com.alibaba.android.fh.ble.central.FHCenterServiceTest;
import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.browser.plugin.PluginRegistry;
import com.google.gson.JsonParser;

import java.time.Duration;

import doorreader.PhoneBluetooth;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page asks for the beacons around (FHBluetoothLocation.scanBeaconInfo), registered as the app's
 * start registers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBluetooth.class)
public class FHBluetoothLocationBridgeTest {

    /**
     * Set at construction; JUnit makes a new instance per test, so each test gets the current
     * Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Page page;

    @Before
    public void setUp() {
        // Set before the page opens so that services bound during the test are real; cleared in
        // tearDown so later tests are not affected.
        System.setProperty("robolectric.bindRealServices", "true");
        PhoneBluetooth.switchOn(app);
        page = Page.open();
        PluginRegistry.getInstance().registerBridge("FHBluetoothLocation", FHBluetoothLocationBridge.class);
    }

    @After
    public void tearDown() {
        // The central service is unbound before the property is cleared, so no binding carries
        // into the next test.
        CentralServiceConnector.unbind();
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void aPageGetsTheBeaconsAScanFinds() throws Exception {
        // Both coarse and fine location are granted; without them the call fails, as the second
        // test shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(page.call("FHBluetoothLocation", "scanBeaconInfo", "{\"duration\":1000}").ok());
        // A scan result at RSSI -60 is fed in after the scan has started, so it falls within the
        // scan window.
        FHCenterServiceTest.seen("00:11:22:33:44:03", -60, FHCenterServiceTest.iBeacon(FHCenterServiceTest.HOTEL_BEACONS, 10, 8));
        // idleFor advances the main looper's clock by the scan's 1000 ms, letting the scan's end
        // run and send the event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals(1, page.events("_fh_h5_beacon").size());
        // The expected entry is built by FHCenterServiceTest.beacon from the same 8 and -60; both
        // sides are parsed with Gson so spacing and number form don't matter.
        assertEquals(JsonParser.parseString("{\"data\":[" + FHCenterServiceTest.beacon(8, -60, "1.1220184543019633") + "]}"),
                JsonParser.parseString(page.events("_fh_h5_beacon").get(0)));
    }

    @Test
    public void withoutLocationPermissionThePageHearsWhy() throws Exception {
        // No permissions are granted in this test, so the bridge must refuse the call.
        Page.Answer answer = page.call("FHBluetoothLocation", "scanBeaconInfo", "{\"duration\":1000}");
        assertFalse(answer.ok());
        JSONObject error = answer.json();
        assertEquals(LocationError.LOCATION_ERROR.getErrorCode(), error.getString("errorCode"));
    }
}
