/*
 * Tests sign-in and sign-out started from a web page's bridge calls, with Robolectric. Setup
 * serves two canned gateway routes: /hotApp/myOrders returns one order, A100, and /hotApp/roomKey
 * answers with a session-invalid code. It also installs AccountLoginProvider as FHClient's user
 * protocol, registers the FHLoginOA bridge, opens a Page and allows one account. Each test makes a
 * page call and finds the sign-in activity that call opened. It then submits or cancels the form
 * and checks the login state, the events the page received, the broadcasts SignInScreen counted
 * and the headers the gateway recorded.
 */
package com.alibaba.android.fh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;

import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.browser.plugin.PluginRegistry;
import com.alibaba.android.fh.commons.utils.ApplicationUtils;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.fh.login.plugin.FHLoginOABridge;
import com.alibaba.android.fh.protocol.LoginService;

import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LocalGateway gateway;
    private Page page;

    /**
     * The app's start as FHApplication and AppInitializer do it for sign-in, with the tester's
     * account allowed.
     */
    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The roomKey route always refuses the session, which is what makes the app ask for
        // sign-in again.
        gateway = new LocalGateway("{\"/hotApp/myOrders\":{\"data\":{\"orders\":[\"A100\"]}},"
                + "\"/hotApp/roomKey\":{\"code\":\"FAIL_SYS_SESSION_INVALID\",\"msg\":\"session invalid\"}}", false);
        // A static field, so every test's setup replaces whatever an earlier test left there.
        FHClient.userProtocol = new AccountLoginProvider();
        ApplicationUtils.init(app);
        OpenAccountHelper.init(app);
        PluginRegistry.getInstance().registerBridge(FHLoginOABridge.PLUGIN_NAME, FHLoginOABridge.class);
        page = Page.open();
        // Only this name and password pair is accepted; the failure test submits "wrong" to be
        // refused.
        SignInScreen.allow("guest", "room1203");
    }

    @After
    public void stop() throws Exception {
        gateway.close();
    }

    @Test
    public void signInFromAPageTellsThePageAndTheApp() throws Exception {
        assertTrue(page.call("FHLoginOA", "login", "").ok());
        // The login call starts FHLoginActivity from the WebView's host activity, and opened finds
        // it there.
        FHLoginActivity screen = SignInScreen.opened((Activity) page.webView.getContext());
        SignInScreen.submit(screen, "guest", "room1203");

        assertTrue(screen.isFinishing());
        assertTrue(OpenAccountHelper.isLoggedIn());
        // events returns one JSON string for each event of that name; the first one carries userId
        // and sessionId.
        JSONObject loggedIn = new JSONObject(page.events("_fh_on_logIn").get(0));
        assertEquals("guest", loggedIn.getString("userId"));
        assertEquals(AccountLoginProvider.getSessionId(), loggedIn.getString("sessionId"));
        assertEquals(1, SignInScreen.broadcasts(LoginService.LOGIN_SUCCESS));
    }

    @Test
    public void failedAndCancelledSignInAreReported() {
        page.call("FHLoginOA", "login", "");
        FHLoginActivity screen = SignInScreen.opened((Activity) page.webView.getContext());
        SignInScreen.submit(screen, "guest", "wrong");

        assertTrue(screen.isFinishing());
        assertFalse(OpenAccountHelper.isLoggedIn());
        // Exactly one fail event reaches the page, and exactly one LOGIN_FAIL broadcast is sent.
        assertEquals(1, page.events("_fh_on_logIn_fail").size());
        assertEquals(1, SignInScreen.broadcasts(LoginService.LOGIN_FAIL));

        page.call("FHLoginOA", "login", "");
        FHLoginActivity again = SignInScreen.opened((Activity) page.webView.getContext());
        // A back press, down then up, cancels the screen instead of submitting it.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertTrue(again.isFinishing());
        assertEquals(1, SignInScreen.broadcasts(LoginService.LOGIN_CANCEL));
        // The count covers both attempts, so neither the refused sign-in nor the cancelled one is
        // reported as a success.
        assertEquals(0, SignInScreen.broadcasts(LoginService.LOGIN_SUCCESS));
    }

    @Test
    public void signOutFromAPageEndsTheSessionAndTellsTheApp() {
        SignInScreen.signIn(page, "guest", "room1203");
        assertTrue(OpenAccountHelper.isLoggedIn());

        assertTrue(page.call("FHLoginOA", "logout", "").ok());

        assertFalse(OpenAccountHelper.isLoggedIn());
        assertNull(AccountLoginProvider.getSessionId());
        // Signing out also clears the user id that the provider reports.
        assertNull(FHClient.userProtocol.getUserInfo().getUserId());
        assertEquals(1, page.events("_fh_on_logout").size());
        assertEquals(1, SignInScreen.broadcasts(LoginService.LOGOUT));

        // The app's own sign-out (its LoginService) ends the session too.
        SignInScreen.signIn(page, "guest", "room1203");
        // Signing out through the provider instead of the bridge still broadcasts LOGOUT, bringing
        // the count to two.
        FHClient.userProtocol.logout();
        assertFalse(OpenAccountHelper.isLoggedIn());
        assertEquals(2, SignInScreen.broadcasts(LoginService.LOGOUT));
    }

    @Test
    public void callWhoseSessionTheServerRefusesOpensSignInAndGoesAgain() throws Exception {
        SignInScreen.signIn(page, "guest", "room1203");
        Activity host = (Activity) page.webView.getContext();
        // The call asks for a session and lets the app open sign-in; the gateway answers it with
        // FAIL_SYS_SESSION_INVALID.
        Page.Answer key = page.call("FHServer", "send",
                "{\"path\":\"/hotApp/roomKey\",\"type\":\"GET\",\"needSession\":true,\"needOpenLogin\":true}");
        // Takes the first, refused roomKey request, so the later request call gets the repeated
        // one.
        gateway.request("/hotApp/roomKey");
        // The refusal starts sign-in although the user stays logged in, and the page has no answer
        // yet.
        LocalGateway.await(() -> shadowOf(host).peekNextStartedActivity() != null);

        assertTrue(OpenAccountHelper.isLoggedIn());
        assertFalse(key.given());
        SignInScreen.submit(SignInScreen.opened(host), "guest", "room1203");
        // After the new sign-in the call is sent again, this time carrying the account header.
        assertEquals("guest", gateway.request("/hotApp/roomKey").getHeader("X-C4Account-Id"));
    }

    @Test
    public void callNeedingASessionOpensSignInThenGoesWithTheUsersSession() throws Exception {
        Page.Answer orders = page.call("FHServer", "send",
                "{\"path\":\"/hotApp/myOrders\",\"type\":\"GET\",\"needSession\":true,\"needOpenLogin\":true}");
        // Nobody is signed in yet, so the call waits for sign-in and has no answer.
        assertFalse(orders.given());
        SignInScreen.submit(SignInScreen.opened((Activity) page.webView.getContext()), "guest", "room1203");
        LocalGateway.await(orders::given);

        // The answer is the canned orders array, whose first entry is A100.
        assertEquals("A100", orders.json().getJSONArray("orders").getString(0));
        RecordedRequest sent = gateway.request("/hotApp/myOrders");
        assertEquals("guest", sent.getHeader("X-C4Account-Id"));
        assertEquals(AccountLoginProvider.getSessionId(), sent.getHeader("X-Session-Id"));
        // FHUser's userInfo reports the same user, session and openId that the provider holds.
        JSONObject user = page.call("FHUser", "userInfo", "").json();
        assertEquals("guest", user.getString("userId"));
        assertEquals(AccountLoginProvider.getSessionId(), user.getString("sessionId"));
        assertEquals(AccountLoginProvider.getOpenId(), user.getString("openId"));
    }
}
