/*
 * Checks what FHApplication's start leaves behind, reading the Robolectric log and the static
 * state it sets. The first test starts with the shipped settings and the phone permission granted.
 * It checks the order services report in, the gateway providers, the foreground receiver and the
 * registered WebView bridges. The second test swaps in the system assets so the key settings are
 * missing, then checks the toast and a data wipe five seconds later. logged and assertInOrder
 * match a part against each line joined as "tag: message"; FHMainActivityTest uses logged too.
 */
package com.alibaba.android.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;

import com.alibaba.android.fh.alipay.pay.jsbridge.PayJsbridge;
import com.alibaba.android.fh.env.AndroidProtocolConfig;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.hotel.plugin.FHBluetoothLocationBridge;
import com.alibaba.android.fh.hotel.plugin.FHHomePageBridge;
import com.alibaba.android.fh.login.AccountLoginProvider;
import com.alibaba.android.fh.push.PushManager;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FHApplicationTest {

    /**
     * FHApplication without the key settings: the app ships none.
     */
    public static class NoSettings extends FreshApp {

        @Override
        public AssetManager getAssets() {
            // Returning the framework's assets in place of the app's hides the app's own asset
            // files, which is how the key settings go missing for this application class.
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    @Config(application = FreshApp.PhoneAllowed.class)
    public void startWithTheShippedSettingsInitialisesEveryServiceInOrder() {
        // Runs the work posted to the main looper during start, so steps queued after onCreate
        // have logged before the order is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Keys, crash and log, analytics, the lock (its account asked for with the push token),
        // WindVane, then the start's time; push and the account SDK answer afterwards.
        assertInOrder("SecurityKeyManager: initialize: success", "AliHa: start crashreporter for app 20240001",
                "AliHa: start onlineMonitor", "MAN: init for app 20240002", "FHLockManager: FHLockManager init start",
                "/lock/tokens/20240001/" + PushManager.getInstance().getMessageService().getPushToken(),
                "LockInitSuccess: initSuccess", "eventName=windvaneInit", "eventName=appLaunch",
                "eventName=PushInitSuccess", "eventName=initSuccess, page=FHAccount");
        // FHClient's providers are static fields set during start; instanceof is also false for
        // null, so a provider left unset fails here too.
        assertTrue(FHClient.envProvider instanceof AndroidProtocolConfig);
        assertTrue(FHClient.userProtocol instanceof AccountLoginProvider);
        // The config centre waits for the app to come to the foreground.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("AppFront")).size());
        // WindVane with the hotel's bridges and the lock's.
        Map<String, Class<?>> bridges = FreshApp.bridges();
        // bridges() copies the registered plugin map into a TreeMap, so these lookups read a
        // snapshot taken after start finished.
        assertEquals(FHHomePageBridge.class, bridges.get("FHHomePage"));
        assertEquals(FHBluetoothLocationBridge.class, bridges.get("FHBluetoothLocation"));
        assertEquals(PayJsbridge.class, bridges.get("FHAliPay"));
        // For these two names only presence is checked; the classes registered under them are not
        // pinned.
        assertTrue(bridges.containsKey("FHServer"));
        assertTrue(bridges.containsKey("FHLockWVService"));
    }

    @Test
    @Config(application = NoSettings.class)
    public void withoutTheKeySettingsTheAppSaysSoAndWipesItsDataAfterFiveSeconds() {
        // The shadow of this service records whether the app's user data was cleared, which the
        // timed checks below read.
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);

        // The toast is read before any looper idle, so it has to be raised during start itself.
        assertEquals("安全黑匣子初始化失败5秒后将关闭该应用，请尝试重新打开", ShadowToast.getTextOfLatestToast());
        // A single part: start still reports the launch event when the keys fail.
        assertInOrder("eventName=appLaunch");
        // Analytics is never started without the keys: no MAN line appears at all.
        assertFalse(logged("MAN: init for app"));
        // 4900 ms and then 100 more bracket the five-second delay: the data is still there at 4.9
        // s and cleared by 5.0 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(shadowOf(activityManager).isApplicationUserDataCleared());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(activityManager).isApplicationUserDataCleared());
    }

    /**
     * Scans every captured log line and returns true on the first whose "tag: message" contains
     * part; order and count are ignored.
     */
    public static boolean logged(String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ((item.tag + ": " + item.msg).contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The log holds lines containing each part, in this order.
     */
    static void assertInOrder(String... parts) {
        // next is the index of the part still to be found, and each log line advances it by at
        // most one. For parts ("a", "b"), lines "x: a" then "y: b" take next to 1 then 2, but one
        // line holding both only reaches 1.
        int next = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (next < parts.length && (item.tag + ": " + item.msg).contains(parts[next])) {
                next++;
            }
        }
        // Unmatched lines before, between and after the matches are allowed; the assertion fails
        // only when some part is never found after the one before it.
        assertEquals("logged in order", parts.length, next);
    }
}
