/*
 * Walks the debug screen through a whole cycle: a timed scan whose result is shown as text,
 * stopping that scan, advertising the identity from the gateway, and stopping the advertisement.
 * Each stop is checked through Robolectric's count of unbound service connections, which grows by
 * one per stop.
 */
package com.alibaba.android.fh.ble.debug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.fh.ble.BeaconLocatorTest;
import com.alibaba.android.fh.ble.central.FHCenterServiceTest;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.hotel.ResourceIds;
import com.google.gson.JsonParser;

import java.time.Duration;

import doorreader.PhoneBluetooth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBluetooth.class)
public class DebugCentralActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LocalGateway gateway;

    @Before
    public void setUp() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        PhoneBluetooth.switchOn(app);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setIsMultipleAdvertisementSupported(true);
        // Both location permissions are granted before the screen is set up, so the scan button
        // can start a scan.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The gateway hands out minor 9, which is what the advertisement is later checked against.
        gateway = new LocalGateway("{\"/account/initBeaconInfo\": {\"data\": {\"uuid\": \"" + FHCenterServiceTest.HOTEL_BEACONS
                + "\", \"major\": \"10\", \"minor\": \"9\"}}}", false);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.bindRealServices");
        gateway.close();
    }

    @Test
    public void theDebugScreenScansStopsAdvertisesAndStops() throws Exception {
        DebugCentralActivity activity = Robolectric.buildActivity(DebugCentralActivity.class).setup().get();
        TextView result = activity.findViewById(ResourceIds.IdResources.debug_scan_result_tv);

        ((EditText) activity.findViewById(ResourceIds.IdResources.debug_scan_duration_et)).setText("1000");
        activity.findViewById(ResourceIds.IdResources.debug_scan_btn).performClick();
        FHCenterServiceTest.seen("00:11:22:33:44:03", -60, FHCenterServiceTest.iBeacon(FHCenterServiceTest.HOTEL_BEACONS, 10, 8));
        // Idling for the 1000 ms typed into the duration field ends the scan and shows its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The result view holds a "size:N" line, then the beacons as a JSON array.
        String[] shown = result.getText().toString().split("\n");
        assertEquals("size:1", shown[0]);
        assertEquals(JsonParser.parseString("[" + FHCenterServiceTest.beacon(8, -60, "1.1220184543019633") + "]"), JsonParser.parseString(shown[1]));

        activity.findViewById(ResourceIds.IdResources.debug_stop_scan_btn).performClick();
        // Stopping the scan clears the shown result, and exactly one connection (the scan's) has
        // been unbound.
        assertEquals("", result.getText().toString());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        activity.findViewById(ResourceIds.IdResources.debug_start_peripheral_btn).performClick();
        // Advertising waits on the gateway's identity answer, so the test polls for it.
        LocalGateway.await(() -> BeaconLocatorTest.advertised() != null);
        assertArrayEquals(BeaconLocatorTest.iBeaconData(10, 9), BeaconLocatorTest.advertised());

        activity.findViewById(ResourceIds.IdResources.debug_stop_peripheral_btn).performClick();
        // Stopping the peripheral unbinds its connection too, which brings the count to 2.
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
    }
}
