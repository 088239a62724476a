/*
 * Tests the hotel-beacon scan through the real service binding over Robolectric's LE scanner.
 * Static helpers build raw iBeacon advertisements, feed them to every registered scan callback,
 * and render the JSON expected per beacon. Other Bluetooth tests reuse these helpers.
 */
package com.alibaba.android.fh.ble.central;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import com.alibaba.android.fh.ble.CentralServiceConnector;
import com.alibaba.android.fh.ble.central.bluetoothlelib.device.BleDevice;
import com.alibaba.android.fh.ble.central.btlescan.upload.BeaconUploader;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import doorreader.PhoneBluetooth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The scan for the hotel's beacons, bound as Android binds the service, over Robolectric's LE
 * scanner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBluetooth.class)
public class FHCenterServiceTest {

    /**
     * This is the proximity UUID of the hotel's beacons, shared by the gateway answers and the
     * built advertisements across these tests.
     */
    public static final String HOTEL_BEACONS = "fda50693-a4e2-4fb1-afcf-c6eb07647825";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        System.setProperty("robolectric.bindRealServices", "true");
        PhoneBluetooth.switchOn(app);
        // The app context is set before any scan starts.
        AppContext.init(app);
    }

    @After
    public void tearDown() {
        // The scan service is unbound after each test, so callbacks from one test never receive
        // the next test's results.
        CentralServiceConnector.unbind();
        System.clearProperty("robolectric.bindRealServices");
    }

    /**
     * An iBeacon's advertisement: flags, then Apple's manufacturer data.
     */
    public static byte[] iBeacon(String uuid, int major, int minor) {
        UUID id = UUID.fromString(uuid);
        // The advertisement is a flags field (length 2, type 1, value 6), then a 26-byte
        // manufacturer field: type 0xFF, company 0x004C little-endian, 2 iBeacon prefix bytes, 16
        // UUID bytes, major, minor and the power byte. That comes to 3 + 27 = 30 bytes.
        return ByteBuffer.allocate(30).put(new byte[] {2, 1, 6, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15})
                .putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits())
                .putShort((short) major).putShort((short) minor).put((byte) -59).array();
    }

    /**
     * The scanner hands a device's advertisement to every scan running.
     */
    public static void seen(String address, int rssi, byte[] advertisement) {
        // The main looper is idled first, so a scan started through the binding has registered its
        // callback before the result is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScanResult result = new ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(advertisement), rssi, 0);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            // Every registered callback receives the same result, just as the scanner delivers to
            // each running scan.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    public static String beacon(int minor, int rssi, String meter) {
        // This is the JSON the uploader makes for one beacon, with major fixed at 10 and the RSSI
        // readings as an array.
        return "{\"major\":\"10\",\"minor\":\"" + minor + "\",\"rssi\":[" + rssi + "],\"meter\":\"" + meter + "\",\"uuid\":\"" + HOTEL_BEACONS + "\"}";
    }

    @Test
    public void aScanHandsTheIBeaconsStrongestFirstToItsListener() throws Exception {
        List<List<BleDevice>> scans = new ArrayList<>();
        CentralServiceConnector.startScan(scans::add, 2000);
        seen("00:11:22:33:44:01", -80, iBeacon(HOTEL_BEACONS, 10, 7));
        // This is the strongest signal, but it carries only flags and a service-UUID list with no
        // manufacturer data, so it must not appear in the result.
        seen("00:11:22:33:44:02", -40, new byte[] {2, 1, 6, 3, 3, 0x0F, 0x18});
        seen("00:11:22:33:44:03", -60, iBeacon(HOTEL_BEACONS, 10, 8));
        // The same address is seen again at -50; the result keeps only this later reading, so
        // minor 7 ranks first.
        seen("00:11:22:33:44:01", -50, iBeacon(HOTEL_BEACONS, 10, 7));
        // One millisecond short of the 2000 ms period, no list has been delivered yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, scans.size());

        // At exactly 2000 ms a single list arrives, sorted strongest first: -50, then -60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, scans.size());
        // The list is rendered the way the uploader does it, so this also covers the meter values
        // derived from each RSSI.
        assertEquals(JsonParser.parseString("[" + beacon(7, -50, "0.35481338923357547") + "," + beacon(8, -60, "1.1220184543019633") + "]"),
                JsonParser.parseString(BeaconUploader.toJsonArray(scans.get(0)).toJSONString()));
    }
}
