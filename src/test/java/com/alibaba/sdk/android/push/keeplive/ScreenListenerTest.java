/*
 * Checks the screen listener that shows a one-pixel PushExtActivity while the screen is off. After
 * init registers for broadcasts, the test expects a screen-off broadcast to start the activity
 * only after a delay, and a user-present broadcast that arrives during that delay to cancel the
 * start. Once the activity is running, the next user-present broadcast must make it finish.
 */
package com.alibaba.sdk.android.push.keeplive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenListenerTest {

    @Test
    public void screenOffOpensTheOnePixelActivityAndUserPresentClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        ScreenListener.init(app);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // USER_PRESENT was sent before the delayed start ran, so nothing may be started even after
        // four seconds of main-looper time.
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Four seconds of looper time is enough for the delayed start to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PushExtActivity.class.getName(), started.getComponent().getClassName());

        // The power manager reports a non-interactive screen, matching the screen-off state the
        // activity is started in.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        PushExtActivity activity = Robolectric.buildActivity(PushExtActivity.class, started).setup().get();
        // A window width of 1 is the one-pixel size.
        assertEquals(1, activity.getWindow().getAttributes().width);
        assertFalse(activity.isFinishing());

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Idling the looper delivers the broadcast to the activity's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
