/*
 * Checks that a failure to start advertising, as reported to the peripheral service's callback,
 * reaches open web pages as a _fh_peripheral_fail event with no detail. The service is created
 * with the beacon identity in its intent and bound by hand before the callback is invoked
 * directly.
 */
package com.alibaba.android.fh.ble.peripheral;

import static org.junit.Assert.assertEquals;

import android.bluetooth.le.AdvertiseCallback;
import android.content.Intent;

import com.alibaba.android.fh.ble.central.FHCenterServiceTest;
import com.alibaba.android.fh.browser.Page;

import java.util.Collections;

import doorreader.PhoneBluetooth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBluetooth.class)
public class FHPeripheralServiceNewTest {

    @Test
    public void aFailureToAdvertiseIsToldToThePages() {
        PhoneBluetooth.switchOn(RuntimeEnvironment.getApplication());
        // The page is opened first, so it is there to receive the event.
        Page page = Page.open();
        Intent intent = new Intent().putExtra(FHPeripheralServiceNew.PARAM_UUID, FHCenterServiceTest.HOTEL_BEACONS)
                .putExtra(FHPeripheralServiceNew.PARAM_MAJOR, 10).putExtra(FHPeripheralServiceNew.PARAM_MINOR, 7);
        FHPeripheralServiceNew service = Robolectric.buildService(FHPeripheralServiceNew.class, intent).create().get();
        // onBind is called directly with the same intent, as a binding would call it.
        service.onBind(intent);

        // The Bluetooth stack refuses the advertisement.
        service.advertiseCallback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS);
        // Exactly one event arrived, and its detail is null.
        assertEquals(Collections.singletonList(null), page.events("_fh_peripheral_fail"));
    }
}
