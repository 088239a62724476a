/*
 * Drives FHMainActivity through Robolectric's ActivityController in an app started by
 * FreshApp.PhoneAllowed, with PhoneBluetooth shadowing the Bluetooth side. Page gives access to
 * the screen's web view, the events sent to the page and calls into its bridges. Each test builds
 * a fresh home screen in open and stops the static BLE connectors in close. The tests cover splash
 * timing, back through web history, the config centre's refresh on return to the foreground, the
 * location-then-Bluetooth permission flow and the FHHomePage bridge. LocalGateway serves the
 * gateway answers given in its JSON for the paths a test needs.
 */
package com.alibaba.android.hotel;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.fh.ble.CentralServiceConnector;
import com.alibaba.android.fh.ble.PeripheralServiceConnector;
import com.alibaba.android.fh.browser.FHBrowserActivity;
import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.config.ConfigCenter;
import com.alibaba.android.fh.gateway.LocalGateway;

import java.time.Duration;

import doorreader.PhoneBluetooth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The home screen as the launcher opens it, in the started app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshApp.PhoneAllowed.class, shadows = PhoneBluetooth.class)
public class FHMainActivityTest {

    /**
     * Requested together with code 3333; answerLocation compares the whole array, so this order
     * must match the activity's request.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private ActivityController<FHMainActivity> home;
    private Page page;
    private ImageView flash;

    @Before
    public void open() {
        // setup() runs create, start, postCreate, resume and visible, so the page has already
        // begun loading when each test starts.
        home = Robolectric.buildActivity(FHMainActivity.class).setup();
        page = Page.of(home.get());
        flash = (ImageView) home.get().findViewById(ResourceIds.IdResources.fh_flash_iv);
    }

    @After
    public void close() {
        PeripheralServiceConnector.stop();
        CentralServiceConnector.unbind();
    }

    private void splashShown(boolean shown) {
        // Splash and page swap visibility: the splash is GONE once hidden, and while it shows the
        // web view is INVISIBLE, which still takes layout space, rather than GONE.
        assertEquals(shown ? View.VISIBLE : View.GONE, flash.getVisibility());
        assertEquals(shown ? View.INVISIBLE : View.VISIBLE, page.webView.getVisibility());
    }

    @Test
    public void homePageLoadsBehindTheSplashFramesUntilTheirTimeIsUp() {
        // The home page is loaded during setup with no time passed; only the URL's start is
        // pinned, not its query.
        assertTrue(shadowOf(page.webView.getCoreView()).getLastLoadedUrl().startsWith("https://web.guestportal.example/fh/unicorn.html?"));
        // Each lifecycle event reached the page once during setup.
        assertEquals(1, page.events("_fh_wv_on_create").size());
        assertEquals(1, page.events("_fh_wv_on_resume").size());
        AnimationDrawable frames = (AnimationDrawable) flash.getDrawable();
        // Four frames, the last lasting 800 ms.
        assertEquals(4, frames.getNumberOfFrames());
        assertEquals(800, frames.getDuration(3));
        splashShown(true);

        // Main-looper time is cumulative: the splash still shows at 3000 ms and is gone by 3400
        // ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        splashShown(true);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        splashShown(false);
    }

    @Test
    public void thePageSayingItIsShownEndsTheSplashEarly() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After 1 s, well before the timeout, the page posts _fh_wv_dismiss_flash_view through
        // WVStandardEventCenter, and the splash hides at once.
        assertTrue(page.call("WVStandardEventCenter", "postNotificationToNative", "{\"event\":\"_fh_wv_dismiss_flash_view\"}").ok());

        splashShown(false);
        // Ending the splash this way also logs the home page's time event.
        assertTrue(FHApplicationTest.logged("eventName=" + HotelTracker.PAGE_TIME_HOMEPAGE));
    }

    @Test
    public void thePageFollowsTheScreensLifeAndBackGoesThroughItsHistory() {
        // The page went on to its rooms page.
        shadowOf(page.webView.getCoreView()).pushEntryToHistory("https://web.guestportal.example/fh/unicorn.html#/home");
        // With two history entries the first back goes back once in the web view and leaves the
        // screen open; the second back finishes the activity.
        shadowOf(page.webView.getCoreView()).pushEntryToHistory("https://web.guestportal.example/fh/unicorn.html#/rooms");
        home.get().onBackPressed();
        assertEquals(1, shadowOf(page.webView.getCoreView()).getGoBackInvocations());
        assertFalse(home.get().isFinishing());
        home.get().onBackPressed();
        assertTrue(home.get().isFinishing());

        // Tearing the controller down sends pause and destroy to the page exactly once each.
        home.pause().stop().destroy();
        assertEquals(1, page.events("_fh_wv_on_pause").size());
        assertEquals(1, page.events("_fh_wv_on_destroy").size());
    }

    @Test
    public void backInTheForegroundTheSplashPlaysAgainAndTheConfigCentreRefreshes() throws Exception {
        // Answers /xjcc/getData with a home config; the gateway is closed in finally so its
        // answers do not reach later tests.
        LocalGateway gateway = new LocalGateway("{\"/xjcc/getData\": {\"data\": {\"home\": {\"notice\": \"Welcome\"}}}}", false);
        try {
            // 3200 ms lets the first splash end, as splashShown(false) after stop confirms.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3200));
            home.pause().stop();
            splashShown(false);

            // Returning to the foreground replays the splash and makes ConfigCenter fetch again.
            home.restart().resume();
            shadowOf(getMainLooper()).idle();
            splashShown(true);
            // The fetch completes later, so the test waits until the home config arrives before
            // reading it.
            LocalGateway.await(() -> ConfigCenter.getConfig("home") != null);
            assertEquals("Welcome", ConfigCenter.getConfig("home").getString("notice"));
        } finally {
            gateway.close();
        }
    }

    /**
     * After the splash the location permission is asked; the guest answers.
     */
    private void answerLocation(boolean allow) {
        // The permission request follows the end of the splash, so the same 3200 ms is idled
        // first.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3200));
        ShadowActivity.PermissionsRequest asked = shadowOf(home.get()).getLastRequestedPermission();
        // 3333 is the request code the activity uses for this request; the bridge test below sees
        // the same one.
        assertEquals(3333, asked.requestCode);
        assertArrayEquals(LOCATION, asked.requestedPermissions);
        if (allow) {
            // Granting on the shadow application makes later permission checks agree with the
            // answer delivered below.
            shadowOf(home.get().getApplication()).grantPermissions(LOCATION);
        }
        int answer = allow ? PERMISSION_GRANTED : PERMISSION_DENIED;
        // The result is delivered by hand with the same answer for both permissions, and idle runs
        // whatever the activity posts in reply.
        home.get().onRequestPermissionsResult(3333, LOCATION, new int[]{answer, answer});
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void refusedLocationIsToldToThePage() {
        answerLocation(false);

        // A refusal reports location and Bluetooth as off together in one event.
        assertEquals("[{\"location\":\"off\",\"bluetooth\":\"off\"}]", page.events("_fh_h5_location_disable").toString());
    }

    @Test
    public void allowedLocationAsksForBluetoothThenLocatesWithIt() throws Exception {
        // Answers the two paths the locating flow calls once Bluetooth is on.
        LocalGateway gateway = new LocalGateway("{\"/account/initBeaconInfo\": {\"data\": {}}, \"/smart/smartArea\": {\"data\": {}}}", false);
        try {
            answerLocation(true);
            // With location allowed, the activity asks for Bluetooth to be switched on with
            // ACTION_REQUEST_ENABLE.
            Intent request = shadowOf(home.get()).getNextStartedActivityForResult().intent;
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());

            // The guest turns Bluetooth on.
            PhoneBluetooth.switchOn(home.get());
            // PhoneBluetooth switches the adapter on; the STATE_ON broadcast is what the activity
            // reacts to, and idle delivers it.
            home.get().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
            shadowOf(getMainLooper()).idle();

            assertEquals(1, page.events("_fh_h5_location_able").size());
            // Locating went on to the gateway's beacon initialisation.
            assertNotNull(gateway.request("/account/initBeaconInfo"));
        } finally {
            gateway.close();
        }
    }

    @Test
    public void thePageStartsLocatingThroughFHBluetoothLocation() {
        // The bridge starts the same location permission request, code 3333, without waiting for
        // the splash to end.
        assertTrue(page.call("FHBluetoothLocation", "startLocation", "{}").ok());

        assertEquals(3333, shadowOf(home.get()).getLastRequestedPermission().requestCode);
    }

    @Test
    public void backToHomeOpensHomeFromAnotherScreenOnly() {
        // Called from the home screen itself, backToHome fails.
        assertFalse(page.call("FHHomePage", "backToHome", "").ok());

        FHBrowserActivity browser = Page.browse("https://web.guestportal.example/fh/order.html").get();
        // From another screen it succeeds and starts FHMainActivity.
        assertTrue(Page.of(browser).call("FHHomePage", "backToHome", "").ok());
        Intent intent = shadowOf(browser).getNextStartedActivity();
        assertEquals(FHMainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags are exactly CLEAR_TOP, so screens above an existing home are closed and no
        // other flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
    }
}
