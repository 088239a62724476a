/*
 * Drives the FHAliPay bridge from a page against a LocalGateway whose /genius/alipayCommon answer
 * each test sets, with PayTask and AuthTask given canned results. Each test checks the page's
 * answer, the errCode on failure, and the order requests the gateway recorded.
 */
package com.alibaba.android.fh.alipay.pay.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.fh.alipay.AlipayApp;
import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.browser.plugin.PluginRegistry;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayJsbridgeTest {

    private LocalGateway gateway;
    private Page page;

    /**
     * The gateway with the order answer and the page with FHAliPay registered as AppInitializer
     * does.
     */
    private void start(String order) throws Exception {
        // The gateway answers /genius/alipayCommon with the order JSON given here, which may carry
        // further keys such as delayMs.
        gateway = new LocalGateway("{\"/genius/alipayCommon\":" + order + "}", false);
        PluginRegistry.getInstance().registerBridge(PayJsbridge.PLUGIN_NAME, PayJsbridge.class);
        page = Page.open();
    }

    @After
    public void stop() throws Exception {
        gateway.close();
    }

    private Page.Answer pay(Page page, String action, String params) throws Exception {
        Page.Answer answer = page.call("FHAliPay", action, params);
        // Blocks until the bridge has answered, so the result is read only after the asynchronous
        // pay flow ends.
        LocalGateway.await(answer::given);
        return answer;
    }

    @Test
    public void unpaidBillGivesThePageItsFailure() throws Exception {
        start("{\"data\":{\"result\":\"order=B1\"}}");
        // With the app installed but no PayTask result set, the pay step does not succeed and the
        // page gets errCode 6.
        AlipayApp.install();
        Page.Answer answer = pay(page, "pay", "{\"billId\":\"B1\"}");

        assertFalse(answer.ok());
        assertEquals(6, answer.json().getInt("errCode"));
        // The order is fetched with a POST whose form body carries the billId from the page's
        // params.
        RecordedRequest order = gateway.request("/genius/alipayCommon");
        assertEquals("POST", order.getMethod());
        assertEquals("billId=B1", order.getBody().readUtf8());
    }

    @Test
    public void paidBillAndAuthorisedPrepaymentGiveSuccess() throws Exception {
        start("{\"data\":{\"result\":\"order=B2\"}}");
        AlipayApp.install();
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        Page.Answer paid = pay(page, "pay", "{\"billId\":\"B2\"}");
        assertTrue(paid.ok());
        assertTrue(paid.json().getBoolean("rst"));

        AuthTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        Page.Answer authorised = pay(page, "prepay", "{\"billId\":\"B3\"}");
        assertTrue(authorised.ok());
        // The two request calls are expected to return the pay order and then the prepay order, in
        // the order they were sent.
        assertEquals("billId=B2", gateway.request("/genius/alipayCommon").getBody().readUtf8());
        assertTrue(gateway.request("/genius/alipayCommon").getBody().readUtf8().contains("payType=pre_authorization"));
    }

    @Test
    public void noAlipayEmptyBillAndBusyServiceGiveTheirErrors() throws Exception {
        start("{\"delayMs\":1000,\"data\":{\"result\":\"order=B4\"}}");
        // Before AlipayApp.install, no activity handles alipays links, and the bridge answers
        // errCode 5.
        assertEquals(5, pay(page, "pay", "{\"billId\":\"B4\"}").json().getInt("errCode"));
        AlipayApp.install();
        assertEquals(1, pay(page, "pay", "{}").json().getInt("errCode"));

        // The first call is left pending rather than awaited, so a call from a second page
        // meanwhile gets errCode 2. The first call then ends with errCode 6, like any pay without
        // a PayTask result.
        Page.Answer first = page.call("FHAliPay", "pay", "{\"billId\":\"B4\"}");
        Page other = Page.open();
        Page.Answer second = pay(other, "pay", "{\"billId\":\"B5\"}");
        assertEquals(2, second.json().getInt("errCode"));
        LocalGateway.await(first::given);
        assertEquals(6, first.json().getInt("errCode"));
    }
}
