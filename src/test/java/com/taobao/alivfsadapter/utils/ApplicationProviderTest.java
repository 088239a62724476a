/*
 * Checks that ApplicationProvider finds the application Robolectric is running once
 * FreshApp.newProcess has been called.
 */
package com.taobao.alivfsadapter.utils;

import static org.junit.Assert.assertSame;

import com.alibaba.android.hotel.FreshApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationProviderTest {
    @Test
    public void findsTheRunningApplication() {
        FreshApp.newProcess();
        // It must be the same instance, not only an equal one.
        assertSame(RuntimeEnvironment.getApplication(), ApplicationProvider.getApplication());
    }
}
