package com.alibaba.android.fh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.fh.browser.Page;
import com.alibaba.sdk.android.openaccount.impl.OpenAccountServiceImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign-in screen as a user meets it: the account the tester allows, the screen a page or the
 * app opens (through Nav and the manifest), and the form on it.
 */
public class SignInScreen {

    /**
     * The tester's setting for the sign-in stand-in: the one user and password it accepts.
     */
    public static void allow(String user, String password) {
        // commit() writes synchronously, so the accepted account is stored before any screen reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences(OpenAccountServiceImpl.PREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(OpenAccountServiceImpl.KEY_USER, user).putString(OpenAccountServiceImpl.KEY_PASSWORD, password).commit();
    }

    /**
     * Signs in from the page: FHLoginOA.login, then the form.
     */
    public static void signIn(Page page, String user, String password) {
        assertTrue(page.call("FHLoginOA", "login", "").ok());
        submit(opened((Activity) page.webView.getContext()), user, password);
    }

    /**
     * The sign-in screen the activity opened last, started from the intent it sent.
     */
    public static FHLoginActivity opened(Activity from) {
        // getNextStartedActivity consumes the intent, so each call to opened takes a separate
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        // Resolving through the package manager checks that the manifest maps the intent to
        // FHLoginActivity.
        assertEquals(FHLoginActivity.class.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Robolectric does not launch started activities, so the screen is built here from the
        // intent.
        return Robolectric.buildActivity(FHLoginActivity.class, intent).setup().get();
    }

    public static void submit(FHLoginActivity screen, String user, String password) {
        ((EditText) screen.findViewById(android.R.id.text1)).setText(user);
        ((EditText) screen.findViewById(android.R.id.text2)).setText(password);
        screen.findViewById(android.R.id.button1).performClick();
        // Idles the main looper so that work posted by the click runs before the test checks the
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * How many broadcasts of the action the app has sent.
     */
    public static int broadcasts(String action) {
        int sent = 0;
        // Counts every broadcast the application has sent in this test, whoever it was meant for.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                sent++;
            }
        }
        return sent;
    }
}
