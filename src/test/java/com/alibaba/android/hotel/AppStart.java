/*
 * Walks the app from its launcher as a guest would, against a LocalServer on the default port,
 * printing what each screen shows and saving its picture. OnThisMachine replaces the application
 * class, so its preferences are written before FHApplication starts. startServer runs once before
 * the walk and stopServer once after it. The walk goes from splash through the phone permission,
 * consent and home, adds sign-in only when start.user is set, and ends by waiting for the lock
 * manager. show idles the looper, prints the view tree through print, reports any new toast and
 * renders the decor view into a PNG.
 */
package com.alibaba.android.hotel;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.fh.gateway.utils.Constants;
import com.alibaba.android.fh.hotel.splash.FHSplashActivity;
import com.alibaba.android.fh.lock.FHLockManager;
import com.alibaba.android.fh.login.FHLoginActivity;
import com.alibaba.android.fh.login.SignInScreen;
import com.alibaba.android.fh.push.PushManager;
import com.alibaba.sdk.android.openaccount.impl.OpenAccountServiceImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Scanner;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command (not part of the test run): the local stand-in server on this
 * machine's port 8765, then the app as a guest meets it: FHApplication, the launcher, the phone
 * permission allowed, the first run's consent agreed, the home screen (and sign-in from it with
 * -Dstart.user and -Dstart.password). Prints each screen's activity, visible texts, the URLs its web
 * views load, toasts and the bridges registered, and saves a PNG of each screen under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.OnThisMachine.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Read once when the class loads; when it is null, no account is stored and the sign-in steps
     * are skipped.
     */
    private static final String USER = System.getProperty("start.user");
    /**
     * Static because the class-level hooks that start and stop it are static.
     */
    private static LocalServer server;
    /**
     * Toasts already reported, so show prints a toast only when a new one has appeared since the
     * previous screen.
     */
    private int toasts;

    /**
     * FHApplication on this machine: the env preferences select plain HTTP to the local server, and
     * the tester's account, when given, is the one the sign-in stand-in accepts.
     */
    public static class OnThisMachine extends FHApplication {

        @Override
        public void onCreate() {
            // Must be written before super.onCreate, so the value is already present when
            // FHApplication starts.
            getSharedPreferences(Constants.KEY_ENV, MODE_PRIVATE).edit().putString(Constants.KEY_IS_HTTP, Constants.PROTOCOL_HTTP).commit();
            if (USER != null) {
                getSharedPreferences(OpenAccountServiceImpl.PREFERENCES, MODE_PRIVATE).edit().putString(OpenAccountServiceImpl.KEY_USER, USER)
                        .putString(OpenAccountServiceImpl.KEY_PASSWORD, System.getProperty("start.password", "")).commit();
            }
            super.onCreate();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalServer(new String(Files.readAllBytes(Paths.get(LocalServer.DEFAULT_DATA)), StandardCharsets.UTF_8))
                .start(LocalServer.DEFAULT_PORT);
        System.out.println("Local server on " + server.host() + ", answering from " + LocalServer.DEFAULT_DATA);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Printed here and again after the permission is granted, showing which bridges appear
        // between the two points.
        System.out.println("FHApplication started; bridges registered: " + FreshApp.bridges().keySet());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FHSplashActivity splash = Robolectric.buildActivity(FHSplashActivity.class, launcher).setup().get();
        show("1-splash", splash);

        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        System.out.println("The app asks for " + Arrays.toString(shadowOf(splash).getLastRequestedPermission().requestedPermissions) + "; the guest allows it.");
        // Consumes the intent the splash started so far, so the later getNextStartedActivity
        // returns the one started by the agree click.
        shadowOf(splash).getNextStartedActivity();
        shadowOf(app).grantPermissions(phone);
        // The grant is recorded on the application and reported to the splash with request code
        // 2222, so permission checks and the callback agree.
        splash.onRequestPermissionsResult(2222, phone, new int[]{PERMISSION_GRANTED});
        // Runs main-looper tasks due within 10 ms before the consent screen is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        System.out.println("Bridges registered: " + FreshApp.bridges().keySet());
        show("2-consent", splash);

        System.out.println("The guest agrees.");
        splash.findViewById(ResourceIds.IdResources.btn_fh_notice_agree).performClick();
        // The home screen is built from the intent the agree click started, not through the
        // launcher.
        FHMainActivity home = Robolectric.buildActivity(FHMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        show("3-home-splash", home);
        // Advances main-looper time by 3200 ms between the two home pictures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        show("4-home", home);
        ShadowActivity.PermissionsRequest location = shadowOf(home).getLastRequestedPermission();
        System.out.println("The app asks for " + Arrays.toString(location.requestedPermissions) + "; the guest leaves it open.");
        // Consumes the started intent; the location request is left unanswered.
        shadowOf(home).getNextStartedActivity();

        if (USER != null) {
            // The login bridge call on the home's page starts the sign-in screen, which
            // SignInScreen.opened then takes from the home's started intents.
            System.out.println("The home page opens sign-in: " + Page.of(home).call("FHLoginOA", "login", "").ok());
            FHLoginActivity signIn = SignInScreen.opened(home);
            show("5-sign-in", signIn);
            SignInScreen.submit(signIn, USER, System.getProperty("start.password", ""));
            // Both events are printed, so either outcome shows.
            System.out.println("The home page heard: signed in " + Page.of(home).events("_fh_on_logIn") + ", failed " + Page.of(home).events("_fh_on_logIn_fail"));
            show("6-home", home);
        }

        // Waits until the lock manager reports ready before printing the push token and the lock
        // state.
        LocalGateway.await(() -> FHLockManager.getInstance().isReady());
        System.out.println("Push registered: " + PushManager.getInstance().getMessageService().getPushToken()
                + "; lock account registered, lock state " + FHLockManager.getInstance().getState());
    }

    /**
     * Prints what the screen shows and saves its picture.
     */
    private void show(String name, Activity activity) throws Exception {
        // Idling first lets posted work run, so the printout and the picture show the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Sized to the decor view, whose window size follows the qualifiers in @Config.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Relative to the working directory; mkdirs creates target/start on first use, and a
        // repeated name overwrites the earlier picture.
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private void print(View view) throws Exception {
        // Web views are reported even when hidden, before the visibility check below. For a shown
        // page loaded from the app's assets, the HTML is read and its text printed.
        if (view instanceof WVUCWebView) {
            String url = shadowOf(((WVUCWebView) view).getCoreView()).getLastLoadedUrl();
            System.out.println("   web view" + (view.isShown() ? "" : " (hidden)") + " loads: " + url);
            if (view.isShown() && url != null && url.startsWith("file:///android_asset/")) {
                try (InputStream page = view.getContext().getAssets().open(url.substring("file:///android_asset/".length()))) {
                    // The \\A delimiter makes next() return the whole stream as one token.
                    String html = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
                    // Drops the head element and every tag, then collapses whitespace runs;
                    // "<head><title>x</title></head><p>Hi  there</p>" becomes "Hi there".
                    System.out.println("   page text: " + html.replaceAll("(?s)<head>.*</head>|<[^>]+>", " ").replaceAll("\\s+", " ").trim());
                }
            }
        }
        // A hidden view and all its children are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof AnimationDrawable) {
            System.out.println("   splash frames: " + ((AnimationDrawable) ((ImageView) view).getDrawable()).getNumberOfFrames());
        }
        // The type check in the condition gives views that are not groups zero iterations;
        // children are visited depth-first in index order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
