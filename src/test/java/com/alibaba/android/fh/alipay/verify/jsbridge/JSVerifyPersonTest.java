/*
 * Runs the two FHVerify flows under Robolectric. The page's call opens BlankActivity, which talks
 * to the LocalGateway or uses the signed-in user. It then opens an alipays link and answers the
 * page only after the app links back into BlankActivity. The helpers mirror these steps: start the
 * requested screen, wait for its outgoing link, and replay the return link through the manifest's
 * mapping.
 */
package com.alibaba.android.fh.alipay.verify.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.alibaba.android.fh.alipay.AlipayApp;
import com.alibaba.android.fh.alipay.verify.activities.BlankActivity;
import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.browser.plugin.PluginRegistry;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.fh.login.AccountLoginProvider;
import com.alibaba.android.fh.login.OpenAccountHelper;
import com.alibaba.android.fh.login.SignInScreen;
import com.alibaba.android.fh.login.plugin.FHLoginOABridge;

import okhttp3.HttpUrl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JSVerifyPersonTest {

    private static final String CERTIFY_URL = "https://certify.example.com/zhima?biz_no=BIZ1";

    private LocalGateway gateway;
    private Page page;
    private Activity host;

    /**
     * The gateway with the identity service's answers, the page with FHVerify (and FHLoginOA)
     * registered as AppInitializer does, and the Alipay app on the phone.
     */
    @Before
    public void start() throws Exception {
        // Three canned answers: /zhima/initialize gives BIZ1, /zhima/certify gives CERTIFY_URL,
        // and /zhima/query gives true.
        gateway = new LocalGateway("{\"/zhima/initialize\":{\"data\":{\"result\":\"BIZ1\"}},"
                + "\"/zhima/certify\":{\"data\":{\"result\":\"" + CERTIFY_URL + "\"}},"
                + "\"/zhima/query\":{\"data\":{\"result\":true}}}", false);
        PluginRegistry.getInstance().registerBridge(JSVerifyPerson.PLUGIN_NAME, JSVerifyPerson.class);
        page = Page.open();
        // Activities the bridge starts are recorded on the page's activity, which is where
        // blankActivity looks for them.
        host = (Activity) page.webView.getContext();
        AlipayApp.install();
    }

    @After
    public void stop() throws Exception {
        gateway.close();
    }

    @Test
    public void personIsVerifiedThroughAlipayAndThePageGetsTheResult() throws Exception {
        Page.Answer answer = page.call("FHVerify", "verifyPerson", "{\"name\":\"Li Lei\",\"identity\":\"110101199001011234\"}");
        ActivityController<BlankActivity> blank = blankActivity();
        Intent alipay = awaitAlipay(blank.get());

        // Initialize gets the name and identity as certName and certNo. Certify then gets that
        // bizNo and the return link the app is to open afterwards.
        HttpUrl initialize = gateway.request("/zhima/initialize").getRequestUrl();
        assertEquals("Li Lei", initialize.queryParameter("certName"));
        assertEquals("110101199001011234", initialize.queryParameter("certNo"));
        HttpUrl certify = gateway.request("/zhima/certify").getRequestUrl();
        assertEquals("BIZ1", certify.queryParameter("bizNo"));
        assertEquals("fhotel://alipay/personVerify", certify.queryParameter("returnUrl"));
        // The certify URL from the gateway travels to the app as the url query parameter of the
        // alipays link.
        assertEquals(CERTIFY_URL, alipay.getData().getQueryParameter("url"));
        // The page is not answered while the user is still in the app.
        assertFalse(answer.given());

        backFromAlipay(blank, "fhotel://alipay/personVerify");
        LocalGateway.await(answer::given);

        assertTrue(answer.ok());
        assertEquals("Li Lei", answer.json().getString("name"));
        assertEquals("110101199001011234", answer.json().getString("identity"));
        // The flow queries /zhima/query with the same bizNo, and BlankActivity finishes.
        assertEquals("BIZ1", gateway.request("/zhima/query").getRequestUrl().queryParameter("bizNo"));
        assertTrue(blank.get().isFinishing());
    }

    @Test
    public void missingNameOrIdentityAnswersAnError() throws Exception {
        Page.Answer answer = page.call("FHVerify", "verifyPerson", "{\"name\":\"Li Lei\"}");

        assertFalse(answer.ok());
        // errCode comes back as the string "0", and no screen is started for a call that lacks its
        // identity.
        assertEquals("0", answer.json().getString("errCode"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void eCardIsAppliedForThroughAlipayForTheSignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // These steps set up a signed-in guest, whose open id the e-card link must carry as
        // userId.
        FHClient.userProtocol = new AccountLoginProvider();
        OpenAccountHelper.init(app);
        PluginRegistry.getInstance().registerBridge(FHLoginOABridge.PLUGIN_NAME, FHLoginOABridge.class);
        SignInScreen.allow("guest", "room1203");
        SignInScreen.signIn(page, "guest", "room1203");

        Page.Answer answer = page.call("FHVerify", "verifyEcard", "{}");
        ActivityController<BlankActivity> blank = blankActivity();
        Intent alipay = awaitAlipay(blank.get());
        // The data string is URI-decoded before the check, so an encoded userId still matches.
        assertTrue(Uri.decode(alipay.getDataString()).endsWith("userId=" + AccountLoginProvider.getOpenId()));

        // The return link's barcode query value is what the page gets back as barcode.
        backFromAlipay(blank, "fhotel://alipay/ecard?result=success&barcode=BC1");
        LocalGateway.await(answer::given);

        assertTrue(answer.ok());
        assertEquals("BC1", answer.json().getString("barcode"));
    }

    /**
     * The verification screen the page's call opened.
     */
    private ActivityController<BlankActivity> blankActivity() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(BlankActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through its start-up lifecycle with the intent the page
        // started, which is where its flow begins.
        return Robolectric.buildActivity(BlankActivity.class, intent).setup();
    }

    /**
     * The Alipay screen the verification screen opens once the server has answered.
     */
    private Intent awaitAlipay(BlankActivity blank) throws Exception {
        final Intent[] alipay = new Intent[1];
        // A one-element array lets the lambda store the intent; await retries until the screen has
        // started something, which happens after the gateway has answered.
        LocalGateway.await(() -> (alipay[0] = shadowOf(blank).getNextStartedActivity()) != null);
        assertEquals("alipays", alipay[0].getScheme());
        return alipay[0];
    }

    /**
     * Alipay sends the user back through the link, which the manifest gives the same screen.
     */
    private void backFromAlipay(ActivityController<BlankActivity> blank, String link) {
        // Pausing and stopping stands for the user leaving for the app.
        blank.pause().stop();
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The return link must resolve through the manifest to BlankActivity in singleTask mode.
        // That is why it is delivered to the existing instance through newIntent instead of
        // starting a new activity.
        ActivityInfo target = host.getPackageManager().resolveActivity(back, 0).activityInfo;
        assertEquals(BlankActivity.class.getName(), target.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        blank.restart().newIntent(back).resume();
    }
}
