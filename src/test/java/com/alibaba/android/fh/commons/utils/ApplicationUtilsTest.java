/*
 * Checks that once ApplicationUtils is initialised, activity lifecycle changes send an "AppFront"
 * broadcast each time the app comes to the foreground, and keep ActivityHelper's current and top
 * activity up to date. A receiver registered on the application counts the broadcasts in a field.
 * The main looper is idled before each count because Robolectric delivers the broadcast through
 * it.
 */
package com.alibaba.android.fh.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.alibaba.android.hotel.FreshApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplicationUtilsTest {

    /**
     * Count of "AppFront" broadcasts received; it starts at zero for each test because JUnit
     * builds a new instance per test method.
     */
    private int appFronts;

    @Test
    public void comingToTheForegroundSendsAppFrontAndTracksTheActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // No activity started yet, as in a new process (Robolectric keeps the count of other tests).
        FreshApp.newProcess();
        ApplicationUtils.init(app);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                appFronts++;
            }
        }, new IntentFilter("AppFront"));

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Two activities started back to back count as one coming-to-front, so the count is
        // expected to stay at 1 while the later one becomes both current and top.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, appFronts);
        assertSame(second.get(), ActivityHelper.getCurrentActivity());
        assertSame(second.get(), ActivityHelper.getTopActivity());

        // The app goes to the background and comes back.
        second.pause().stop();
        first.pause().stop();
        // With both activities stopped the app counts as in the background, so resuming first is a
        // new coming-to-front that raises the count to 2.
        first.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, appFronts);
        assertSame(first.get(), ActivityHelper.getCurrentActivity());

        first.pause().stop().destroy();
        // Once first is destroyed, second is expected to be the top activity again even though it
        // is stopped.
        assertSame(second.get(), ActivityHelper.getTopActivity());
    }
}
