/*
 * Checks that immersion support needs an exact manufacturer and model match, and that a positive
 * status bar height is reported.
 */
package com.alipay.android.phone.scansdkdemo.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ImmersionUtilsTest {
    @Test
    public void onlyListedDevicesSupportImmersion() {
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setModel("MIX 2S");
        assertTrue(ImmersionUtils.isSupportImmersion());
        // Only the case of the model changes and support is lost, so the model comparison is
        // case-sensitive.
        ShadowBuild.setModel("MIX 2s");
        assertFalse(ImmersionUtils.isSupportImmersion());
        assertTrue(ImmersionUtils.getStatusBarHeight(RuntimeEnvironment.getApplication()) > 0);
    }
}
