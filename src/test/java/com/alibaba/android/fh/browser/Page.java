package com.alibaba.android.fh.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.env.AndroidProtocolConfig;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.protocol.LoginService;
import com.alibaba.android.fh.protocol.login.FHUserInfo;
import com.alibaba.android.fh.push.PushManager;
import com.taobao.android.nav.Nav;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A page in a web view: calls a bridge as a page does (the web view's JavaScript interface) and
 * reads what the page gets back (the scripts the web view ran).
 */
public class Page {

    /**
     * A call's answer script starts with this, followed by Success( or another suffix. Its first
     * argument is the call id and its second is the payload.
     */
    private static final String ANSWER = "window.WindVane&&WindVane.on";
    private static final String EVENT = "document.dispatchEvent(new CustomEvent(";

    public final WVUCWebView webView;
    /**
     * The counter is shared by all pages, so call ids differ between pages too.
     */
    private static int requests;

    public Page(WVUCWebView webView) {
        this.webView = webView;
    }

    /**
     * Push and the web container started as the app starts them (the gateway's settings unless a
     * test set them).
     */
    public static void startContainer() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // The gateway's settings are installed only when no test installed its own.
        if (FHClient.envProvider == null) {
            SecurityKeyManager.getInstance().init(app);
            FHClient.envProvider = new AndroidProtocolConfig();
        }
        PushManager.getInstance().register(app, null);
        // This runs what push registration posted to the main looper before the web container
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        WebViewHelper.initWindVane();
    }

    /** A guest signed in, as the sign-in service tells the gateway (its screens are another part's). */
    public static void signIn(String userId, String sessionId) {
        final FHUserInfo user = new FHUserInfo();
        user.setUserId(userId);
        user.setSessionId(sessionId);
        // This sign-in is always logged in, and opening the sign-in page or logging out does
        // nothing.
        FHClient.userProtocol = new LoginService() {
            @Override
            public boolean isLoggedIn() {
                return true;
            }

            @Override
            public void openLoginPage() {
            }

            @Override
            public void logout() {
            }

            @Override
            public FHUserInfo getUserInfo() {
                return user;
            }
        };
    }

    /** A page in a web view on a plain activity. */
    public static Page open() {
        startContainer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        return new Page(new WVUCWebView(host));
    }

    /** Opens url as the app does (Nav), in the in-app browser it resolves to, with its page. */
    public static ActivityController<FHBrowserActivity> browse(String url) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Nav.a(from).a(url));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent Nav started must resolve to the in-app browser. The activity is then built
        // directly with that intent, since nothing launches it here.
        assertEquals(FHBrowserActivity.class.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(FHBrowserActivity.class, intent.setClass(from, FHBrowserActivity.class)).setup();
    }

    /** The page in the activity's web view. */
    public static Page of(Activity activity) {
        return new Page(find(activity.getWindow().getDecorView()));
    }

    /**
     * The search is depth-first and the first web view found wins. It returns null when the tree
     * has none.
     */
    private static WVUCWebView find(View view) {
        if (view instanceof WVUCWebView) {
            return (WVUCWebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WVUCWebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public Answer call(String plugin, String action, String params) {
        String id = String.valueOf(++requests);
        ((WVUCWebView.Bridge) shadowOf(webView.getCoreView()).getJavascriptInterface(WVUCWebView.BRIDGE_NAME))
                .call(plugin, action, params, id);
        // Idling the main looper runs what the bridge posted. Answers made off the main thread may
        // still be missing, so callers wait with given().
        shadowOf(Looper.getMainLooper()).idle();
        return new Answer(id);
    }

    /** The details of each event of this name the page got, in order. */
    public List<String> events(String name) {
        List<String> details = new ArrayList<>();
        for (String script : webView.getEvaluatedScripts()) {
            if (script.startsWith(EVENT)) {
                // The script ends in the two closing parentheses of dispatchEvent and CustomEvent.
                // Dropping them leaves the argument list, which is parsed as a JSON array.
                JSONArray args = args(script.substring(EVENT.length(), script.length() - 2));
                if (args.optString(0).equals(name)) {
                    // A null detail is kept as null, so events without detail still count.
                    details.add(args.optJSONObject(1).isNull("detail") ? null : args.optJSONObject(1).optString("detail"));
                }
            }
        }
        return details;
    }

    private static JSONArray args(String list) {
        try {
            return new JSONArray("[" + list + "]");
        } catch (JSONException e) {
            // A script that is not a valid argument list fails the test and shows its text.
            throw new AssertionError(list, e);
        }
    }

    /** The page's answer to one call. */
    public class Answer {

        private final String id;

        Answer(String id) {
            this.id = id;
        }

        /** The answer's script, or null while none came. */
        private String script() {
            for (String script : webView.getEvaluatedScripts()) {
                // The argument list runs from the first '(' to the last character. Scripts are
                // searched in the order they ran, and the first answer with this id is used.
                if (script.startsWith(ANSWER) && args(script.substring(script.indexOf('(') + 1, script.length() - 1)).optString(0).equals(id)) {
                    return script;
                }
            }
            return null;
        }

        public boolean given() {
            return script() != null;
        }

        public boolean ok() {
            // Precondition: given() is true. Otherwise there is no script to check.
            return script().startsWith(ANSWER + "Success(");
        }

        public String payload() {
            String script = script();
            return args(script.substring(script.indexOf('(') + 1, script.length() - 1)).optString(1);
        }

        public JSONObject json() throws JSONException {
            return new JSONObject(payload());
        }
    }
}
