/*
 * Calls each device-related bridge from a page in a web view and checks the answer the page
 * receives or the side effect. These effects are log lines captured by ShadowLog, the device and
 * status-bar info, a GPS fix, permission and Bluetooth states, a started scanner screen, a thrown
 * crash and the signed-in user. A fresh page opens before each test, with app logging turned back
 * on.
 */
package com.alibaba.android.fh.browser.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.push.PushManager;
import com.alibaba.android.fh.scancode.activity.ScanCodeActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceBridgesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Page page;

    @Before
    public void openPage() {
        // A new process logs; an earlier test's FHApplication start turned the app log off.
        LogUtil.getInstance().setEnabled(true);
        page = Page.open();
    }

    /**
     * Scans Robolectric's captured log for the tag and returns true when any message contains the
     * text.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void trackTimesAProfileAndTakesATraceId() {
        assertTrue(page.call("FHTrack", "startTimeProfile", "{\"profileTag\":\"home\"}").ok());
        assertTrue(page.call("FHTrack", "endTimeProfile", "{\"profileTag\":\"home\"}").ok());
        // Ending the profile logs the elapsed time under the TimeProfile tag, with the tag
        // prefixed "H5_".
        assertTrue(logged("TimeProfile", "H5_home took"));
        // The plugin manager also logs each call under the windvane tag.
        assertTrue(logged("windvane", "WVPluginManager call FHTrack.startTimeProfile"));
        assertTrue(page.call("FHTrack", "setTraceId", "{\"traceId\":\"t-1\"}").ok());
        // Parameters that are not JSON produce a failure answer.
        assertFalse(page.call("FHTrack", "startTimeProfile", "not json").ok());
    }

    @Test
    public void analyticSendsTheHits() {
        page.call("FHAnalytic", "track19999", "{\"name\":\"roomShown\",\"eventPage\":\"room\",\"params\":{\"room\":\"1203\"}}");
        // track19999 hits show up in the log under the MAN tag by their name.
        assertTrue(logged("MAN", "roomShown"));
        page.call("FHAnalytic", "track2101", "{\"name\":\"openDoor\",\"params\":{\"room\":\"1203\"}}");
        // track2101 hits are logged under TBS as the name followed by the params inside an array.
        assertTrue(logged("TBS", "openDoor [{\"room\":\"1203\"}]"));
        // Empty parameters fail.
        assertFalse(page.call("FHAnalytic", "track2101", "").ok());
    }

    @Test
    public void deviceInfoGivesTheDeviceAndStatusBar() throws Exception {
        JSONObject info = page.call("FHDeviceInfo", "getInfo", "").json();
        // The device id reported is the push message service's id.
        assertEquals(PushManager.getInstance().getMessageService().getDeviceId(), info.getString("deviceID"));
        assertEquals("Android", info.getString("osName"));
        assertEquals("35", info.getString("osVersion"));
        assertFalse(info.getString("ttid").isEmpty());
        assertFalse(info.getString("utdid").isEmpty());

        JSONObject statusBar = page.call("FHDeviceInfo", "getStatusBarHeight", "").json();
        assertTrue(Integer.parseInt(statusBar.getString("statusBarHeight")) > 0);
    }

    @Test
    public void locationGivesTheLastGpsFixOnlyWithPermission() throws Exception {
        // Without location permission, the call fails.
        assertFalse(page.call("FHLocation", "getLocation", "").ok());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.1);
        fix.setLatitude(30.2);
        fix.setAccuracy(5f);
        // A last known GPS fix is set for the bridge to read.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The answer's data field is itself a JSON string, so it is parsed a second time to reach
        // coords.
        JSONObject coords = new JSONObject(page.call("FHLocation", "getLocation", "").json().getString("data")).getJSONObject("coords");
        assertEquals("120.1", coords.getString("longitude"));
        assertEquals("30.2", coords.getString("latitude"));
        // Accuracy comes back as the float's string form, "5.0".
        assertEquals("5.0", coords.getString("accuracy"));
    }

    @Test
    public void locationPermissionTellsLocationAndBluetoothStates() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // With Bluetooth disabled and both location permissions granted, the states read "on" for
        // location and "off" for Bluetooth.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(false);
        JSONObject states = page.call("FHLocationPermission", "authorizations", "{\"permissions\":[\"locationState\",\"bluetoothState\"]}").json();
        assertEquals("on", states.getString("locationState"));
        assertEquals("off", states.getString("bluetoothState"));

        assertFalse(page.call("FHLocationPermission", "authorizations", "").ok());
        // Both missing parameters and an empty permissions list fail.
        assertFalse(page.call("FHLocationPermission", "authorizations", "{\"permissions\":[]}").ok());
    }

    @Test
    public void permissionTellsAlbumAndCameraStates() throws Exception {
        // Only CAMERA is granted, so the album state reads "off" and the camera state reads "on".
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        JSONObject states = page.call("FHPermission", "authorizations", "{\"permissions\":[\"albumState\",\"cameraState\"]}").json();
        assertEquals("off", states.getString("albumState"));
        assertEquals("on", states.getString("cameraState"));

        Page.Answer bad = page.call("FHPermission", "authorizations", "{}");
        assertFalse(bad.ok());
        // When the permissions field is missing, the failure payload is a bare message string, not
        // JSON.
        assertEquals("解析参数失败", bad.payload());
    }

    @Test
    public void scanCodeOpensTheScanner() {
        assertTrue(page.call("FHScanCode", "scan", "").ok());
        // The scanner is started from the page's host activity.
        assertEquals(ScanCodeActivity.class.getName(),
                shadowOf((Activity) page.webView.getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void crashThrows() {
        // The exception comes out of the bridge call itself, synchronously.
        assertThrows(NullPointerException.class, () -> page.call("FHCrash", "crash", ""));
    }

    @Test
    public void userInfoGivesTheSignedInGuest() throws Exception {
        // Signing in installs a login service that returns this user.
        Page.signIn("U1", "S1");
        JSONObject user = page.call("FHUser", "userInfo", "").json();
        assertEquals("U1", user.getString("userId"));
        assertEquals("S1", user.getString("sessionId"));

        // With no login service, the user bridge answers a failure.
        FHClient.userProtocol = null;
        assertFalse(page.call("FHUser", "userInfo", "").ok());
    }
}
