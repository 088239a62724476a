/*
 * Runs the lock SDK end to end through SdkManagerHelper against a LocalServer built from the
 * shipped data file. Security keys and the manufacture config are loaded first, and the config's
 * API base URL is pointed at this server. The manager is then created, registered and
 * synchronised, while a ListenerRecorder collects its callback events.
 */
package com.alibaba.android.fh.lock.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.lock.common.LockConfig;
import com.telmerex.mobile.sdk.ListenerRecorder;
import com.telmerex.mobile.sdk.TelmerexMobileSdkManagerImpl;
import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.types.LcConfirmationMethod;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerHelperTest {

    @Test
    public void theLockLayerObtainsStartsAndSynchronisesTheSdkWithThisMachinesSettings() throws Exception {
        // Clearing the private static instance field makes createManager build a fresh
        // TelmerexMobileSdkManagerImpl instead of reusing one left by another test.
        Field instance = TelmerexMobileSdkManagerImpl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // start(0) binds any free port, so the server's host differs from the default address the
        // loaded config names.
        LocalServer server = new LocalServer(new String(Files.readAllBytes(Paths.get(LocalServer.DEFAULT_DATA)), StandardCharsets.UTF_8)).start(0);
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(SecurityKeyManager.getInstance().init(app));
        assertTrue(LockConfig.loadManufactureConfig());
        String local = "127.0.0.1:" + LocalServer.DEFAULT_PORT;
        assertTrue(LockConfig.apiBaseUrl.startsWith("http://" + local + "/"));
        LockConfig.apiBaseUrl = LockConfig.apiBaseUrl.replace(local, server.host());

        TelmerexMobileSdkManager manager = SdkManagerHelper.createManager(app);
        assertTrue(manager.isStarted());
        assertTrue(manager.getLcProjectAddressingMode());
        assertTrue(manager.isCertificatePinningEnabled());

        // One recorded proxy implements both listener interfaces. Each await names an event and
        // the count 1, and its result is read as that event's status.
        ListenerRecorder events = new ListenerRecorder();
        Object listener = events.listener(TelmerexMobileSdkRegistrationEventListener.class, TelmerexMobileSdkSynchronizeEventListener.class);
        manager.registerForRegistrationEvents((TelmerexMobileSdkRegistrationEventListener) listener);
        manager.registerForSynchronizeEvents((TelmerexMobileSdkSynchronizeEventListener) listener);
        // The steps run in order. initiateRegistration starts backend registration for the user
        // over BLE, register finishes it with the code, and only then is the phone synchronised.
        // The 2 is the number of files the manager holds after synchronising against this data.
        manager.initiateRegistration("guest-1001", Collections.singletonList(RfInterface.BLE), LcConfirmationMethod.NONE);
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendRegistrationStartDoneEvent", 1).isSuccess());
        manager.register("482913");
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendRegistrationFinishedDoneEvent", 1).isSuccess());
        manager.synchronizeWithBackend();
        assertTrue(events.<TelmerexMobileSdkStatus>await("backendSynchronizeDoneEvent", 1).isSuccess());
        assertEquals(2, manager.getAllFiles().size());
        server.shutdown();
    }
}
