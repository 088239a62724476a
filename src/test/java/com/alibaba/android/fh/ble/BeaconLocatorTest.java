/*
 * Drives beacon locating the way the main screen starts it, against a local gateway that supplies
 * the beacon identity and takes the upload. Peripheral mode fetches the identity and advertises it
 * as iBeacon data. Central mode scans and posts what it finds. Services are really bound, so setUp
 * turns Bluetooth on and tearDown stops and unbinds both connectors before clearing the binding
 * switch.
 */
package com.alibaba.android.fh.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.os.Looper;

import com.alibaba.android.fh.ble.central.FHCenterServiceTest;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

import doorreader.PhoneBluetooth;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Beacon locating as the main screen starts it, with services bound as Android binds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBluetooth.class)
public class BeaconLocatorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LocalGateway gateway;

    @Before
    public void setUp() throws Exception {
        // Makes Robolectric bind the app's services for real; cleared in tearDown so later tests
        // do not inherit it.
        System.setProperty("robolectric.bindRealServices", "true");
        PhoneBluetooth.switchOn(app);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setIsMultipleAdvertisementSupported(true);
        // Canned answers keyed by path: the identity request returns the hotel UUID with major 10
        // and minor 7, and the upload path returns an empty data object.
        gateway = new LocalGateway("{\"/account/initBeaconInfo\": {\"data\": {\"uuid\": \"" + FHCenterServiceTest.HOTEL_BEACONS
                + "\", \"major\": \"10\", \"minor\": \"7\"}}, \"/smart/smartArea\": {\"data\": {}}}", false);
    }

    @After
    public void tearDown() throws Exception {
        // Stops advertising and unbinds the scan service, so the next test starts with nothing
        // bound.
        PeripheralServiceConnector.stop();
        CentralServiceConnector.unbind();
        System.clearProperty("robolectric.bindRealServices");
        gateway.close();
    }

    /**
     * What the phone advertises: Apple's iBeacon data (company 76).
     */
    public static byte[] advertised() {
        AdvertiseData data = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData();
        // Advertised data is keyed by company id; the result is null until advertising has
        // started.
        return data == null ? null : data.getManufacturerSpecificData().get(76);
    }

    public static byte[] iBeaconData(int major, int minor) {
        UUID uuid = UUID.fromString(FHCenterServiceTest.HOTEL_BEACONS);
        // The layout is 2 prefix bytes, a 16-byte UUID, 2-byte major, 2-byte minor and 1 power
        // byte, which totals 23. The 0x15 byte counts the 21 bytes after the prefix.
        return ByteBuffer.allocate(23).put((byte) 0x02).put((byte) 0x15).putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits()).putShort((short) major).putShort((short) minor).put((byte) -59).array();
    }

    @Test
    public void thePhoneAdvertisesTheIBeaconIdentityTheServerGivesIt() throws Exception {
        BeaconLocator.locate(app, "guest-1", LocationType.PERIPHERAL);

        assertNotNull(gateway.request("/account/initBeaconInfo"));
        // Advertising starts only after the gateway answers, so the test waits for it rather than
        // checking at once.
        LocalGateway.await(() -> advertised() != null);
        assertArrayEquals(iBeaconData(10, 7), advertised());
    }

    @Test
    public void centralModeUploadsTheBeaconsItFinds() throws Exception {
        BeaconLocator.locate(app, "guest-1", LocationType.CENTER);
        FHCenterServiceTest.seen("00:11:22:33:44:03", -60, FHCenterServiceTest.iBeacon(FHCenterServiceTest.HOTEL_BEACONS, 10, 8));
        // Advancing the main looper 2000 ms lets the scan period end and its result reach the
        // upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        RecordedRequest upload = gateway.request("/smart/smartArea");
        // The upload is a form body of the form data=<json>, so it is URL-decoded and the prefix
        // is cut off.
        String form = URLDecoder.decode(upload.getBody().readUtf8(), StandardCharsets.UTF_8.name());
        // The two sides are compared as parsed JSON, so key order does not matter; the meter value
        // is what the scanner derives from RSSI -60.
        assertEquals(JsonParser.parseString("[" + FHCenterServiceTest.beacon(8, -60, "1.1220184543019633") + "]"),
                JsonParser.parseString(form.substring("data=".length())));
    }
}
