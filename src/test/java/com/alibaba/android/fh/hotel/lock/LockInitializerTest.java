package com.alibaba.android.fh.hotel.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.fh.lock.FHLockManager;
import com.alibaba.android.fh.lock.FHLockState;
import com.alibaba.android.fh.lock.LocalLock;
import com.alibaba.android.fh.lock.service.account.LockAccountData;

import doorreader.PhoneBluetooth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lock layer from the app's start (LockInitializer, as FHApplication calls it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBluetooth.class)
public class LockInitializerTest {

    private LocalLock lock;

    @Before
    public void start() throws Exception {
        lock = new LocalLock();
    }

    @After
    public void stop() throws Exception {
        lock.close();
    }

    @Test
    public void theLockRegistersThePhoneWithTheSdkAtStart() throws Exception {
        lock.registered();

        assertNotNull(lock.gateway.request("/lock/tokens/20240001/" + lock.pushToken));
        assertEquals(FHLockState.NO_KEY, FHLockManager.getInstance().getState());
        LockAccountData account = LockAccountData.Loader.load();
        assertTrue(account.isRegistered);
        assertEquals(lock.pushToken, account.registeredDeviceId);
    }
}
