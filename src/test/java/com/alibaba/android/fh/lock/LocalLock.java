package com.alibaba.android.fh.lock;

import android.app.Activity;
import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;

import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.browser.plugin.PluginRegistry;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.fh.hotel.lock.LockInitializer;
import com.alibaba.android.fh.login.AccountLoginProvider;
import com.alibaba.android.fh.login.OpenAccountHelper;
import com.alibaba.android.fh.login.SignInScreen;
import com.alibaba.android.fh.login.plugin.FHLoginOABridge;
import com.alibaba.android.fh.push.PushManager;
import com.alibaba.android.fh.push.listener.RegisterCallback;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.telmerex.mobile.sdk.TelmerexMobileSdkManagerImpl;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import doorreader.PhoneBluetooth;
import localserver.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The lock layer started as FHApplication starts it (use with {@code @Config(shadows =
 * PhoneBluetooth.class)}): Bluetooth on, the local stand-in server from the shipped data file on a
 * free port (the gateway, and the lock backend the key store's lockApiBaseUrl names), push
 * registered (its success registers the lock account, as FHApplication's callback does), sign-in,
 * the lock's start (LockInitializer), then the web container and the sign-in bridge (as
 * AppInitializer starts them). The SDK and the lock manager begin fresh.
 */
public class LocalLock {

    public final Application app = RuntimeEnvironment.getApplication();
    public final LocalGateway gateway;
    public final String pushToken;

    public LocalLock() throws Exception {
        // Both singletons are cleared so that this test's SDK and lock manager start fresh, with
        // no state left from an earlier test.
        clear(TelmerexMobileSdkManagerImpl.class);
        clear(FHLockManager.class);
        PhoneBluetooth.switchOn(app);
        // The gateway and the lock backend are one local server, filled from the shipped data
        // file.
        gateway = new LocalGateway(new LocalServer(new String(Files.readAllBytes(Paths.get(LocalServer.DEFAULT_DATA)), StandardCharsets.UTF_8)), false);
        // The key store's lockApiBaseUrl is pointed at this server's host and port, so the lock's
        // backend calls reach the same server as the gateway.
        Field settings = SecurityGuardManager.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((Properties) settings.get(SecurityGuardManager.getInstance(app))).setProperty("lockApiBaseUrl", "http://" + gateway.server.host() + "/lock/public");

        // Push is registered before sign-in and LockInitializer, as the app does it. The token
        // read next comes from this registration.
        registerPush();
        pushToken = PushManager.getInstance().getMessageService().getToken();
        FHClient.userProtocol = new AccountLoginProvider();
        OpenAccountHelper.init(app);
        LockInitializer.init(app);
        WebViewHelper.initWindVane();
        PluginRegistry.getInstance().registerBridge(FHLoginOABridge.PLUGIN_NAME, FHLoginOABridge.class);
    }

    /**
     * A page on which the guest has signed in (the app then broadcasts loginSuccess).
     */
    public Page signedIn() {
        SignInScreen.allow("guest", "room1203");
        Page page = page();
        SignInScreen.signIn(page, "guest", "room1203");
        return page;
    }

    /**
     * Push registration as FHApplication makes it: its success registers the lock account.
     */
    public void registerPush() {
        PushManager.getInstance().register(app, new RegisterCallback() {
            @Override
            public void onSuccess(String clientId) {
                // The lock account is registered only on push success. A failed registration
                // leaves it unregistered, as in FHApplication.
                FHLockManager.getInstance().registerAccount();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * A page in a web view, as the app's screens show them.
     */
    public Page page() {
        // The web view's context is a set-up Activity, because SignInScreen.opened casts to it and
        // reads the activities it started.
        return new Page(new WVUCWebView(Robolectric.buildActivity(Activity.class).setup().get()));
    }

    /**
     * Nulls the static field named instance, so the singleton begins fresh. Throws if the class
     * has no such field.
     */
    private static void clear(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Waits for the phone's registration with the lock SDK and the state it leads to.
     */
    public LocalLock registered() throws InterruptedException {
        // Being ready is not enough here: the state must also have moved off NOT_INIT.
        LocalGateway.await(() -> FHLockManager.getInstance().isReady() && FHLockManager.getInstance().getState() != FHLockState.NOT_INIT);
        return this;
    }

    public void close() throws IOException {
        gateway.close();
    }
}
