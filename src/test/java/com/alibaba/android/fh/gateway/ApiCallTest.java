/*
 * Exercises ApiCall against a LocalGateway whose JSON table fixes each path's reply: data, a
 * business error with code and msg, HTTP 502, or a reply delayed 6000 ms. Each test builds an
 * FHRequest, wraps it with ApiCall.create, attaches a LocalGateway.Answer as callback and
 * executes. It then waits on answer.given and checks which of success, systemError or failure was
 * filled and which request the server recorded. The gateway is built before and closed after every
 * test, and the session test replaces FHClient.userProtocol with a counting SignIn that sign-in
 * broadcasts steer.
 */
package com.alibaba.android.fh.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.fh.protocol.LoginService;
import com.alibaba.android.fh.protocol.login.FHUserInfo;
import com.alibaba.cloudapi.sdk.exception.SdkException;
import com.ut.device.UTDevice;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {

    private LocalGateway gateway;

    @Before
    public void startGateway() throws Exception {
        // /slow waits 6000 ms before replying, and in httpErrorAndTimeOutGiveFailure that delay
        // ends in the socket timeout failure.
        gateway = new LocalGateway("{"
                + "\"/genius/alipayCommon\": {\"data\": {\"result\": \"paid\"}},"
                + "\"/hotApp/getShareMessage\": {\"code\": \"FAIL_BIZ_NO_ORDER\", \"msg\": \"no such order\"},"
                + "\"/hotApp/shareBookingDetail\": {\"data\": {\"room\": \"1203\"}},"
                + "\"/broken\": {\"status\": 502},"
                + "\"/slow\": {\"delayMs\": 6000, \"data\": {}}}", false);
    }

    @After
    public void stopGateway() throws Exception {
        gateway.close();
    }

    @Test
    public void callReachesTheServerWithTheAppsHeadersAndGivesTheData() throws Exception {
        LocalGateway.Answer answer = new LocalGateway.Answer();
        // Without a request type the call goes out as POST: form params become the urlencoded
        // body, query params the URL query, and header params sit beside the app's own headers.
        ApiCall.create(new FHRequest().setPath("/genius/alipayCommon")
                .setQueryParams(Collections.singletonMap("lang", "en"))
                .setFormParams(Collections.singletonMap("billId", "B1"))
                .setHeaderParams(Collections.singletonMap("X-Trace", "t1")))
                .setCallback(answer).execute();
        LocalGateway.await(answer::given);

        assertEquals("paid", answer.success.getJsonData().getString("result"));
        RecordedRequest seen = gateway.request("/genius/alipayCommon");
        assertEquals("POST", seen.getMethod());
        assertEquals("billId=B1", seen.getBody().readUtf8());
        assertEquals("en", seen.getRequestUrl().queryParameter("lang"));
        // The fixed app headers are compared to exact values; X-Path repeats the request path and
        // X-Device-Id is the device's UTDevice id.
        assertEquals("20240001", seen.getHeader("X-App-Key"));
        assertEquals("/genius/alipayCommon", seen.getHeader("X-Path"));
        assertEquals("10000@fhotel_C4android_local", seen.getHeader("X-Ttid"));
        assertEquals(UTDevice.getUtdid(RuntimeEnvironment.getApplication()), seen.getHeader("X-Device-Id"));
        assertEquals("t1", seen.getHeader("X-Trace"));
    }

    @Test
    public void businessErrorCodeGivesSystemError() throws Exception {
        LocalGateway.Answer answer = new LocalGateway.Answer();
        // A query string written into the path is kept, so the server sees orderId 7 on
        // /hotApp/getShareMessage.
        ApiCall.create(new FHRequest().setPath("/hotApp/getShareMessage?orderId=7").setRequestType("GET"))
                .setCallback(answer).execute();
        LocalGateway.await(answer::given);

        // The reply's code and msg come back as systemError, not as failure.
        assertEquals("FAIL_BIZ_NO_ORDER", answer.systemError.getCode());
        assertEquals("no such order", answer.systemError.getMsg());
        assertEquals("7", gateway.request("/hotApp/getShareMessage").getRequestUrl().queryParameter("orderId"));
    }

    @Test
    public void httpErrorAndTimeOutGiveFailure() throws Exception {
        LocalGateway.Answer httpError = new LocalGateway.Answer();
        LocalGateway.Answer late = new LocalGateway.Answer();
        ApiCall.create(new FHRequest().setPath("/broken")).setCallback(httpError).execute();
        ApiCall.create(new FHRequest().setPath("/slow")).setCallback(late).execute();
        // Waits until both callbacks have fired.
        LocalGateway.await(() -> httpError.given() && late.given());

        // An HTTP error without a business code gives failure code UNKNOWN, with the status kept
        // as the string 502.
        assertEquals("UNKNOWN", httpError.failure.getCode());
        assertEquals("502", httpError.failure.getStatusCode());
        assertEquals("FAIL_SYS_SOCKET_TIMEOUT_ERROR", late.failure.getCode());
    }

    @Test
    public void callsTheGatewayCantTakeAreAnsweredWithoutSending() throws Exception {
        LocalGateway.Answer getWithForm = new LocalGateway.Answer();
        LocalGateway.Answer webSocketOff = new LocalGateway.Answer();
        // A GET that carries form params cannot be sent and fails with FAIL_SYS_GET_PARAM_ERROR.
        ApiCall.create(new FHRequest().setPath("/genius/alipayCommon").setRequestType("GET")
                .setFormParams(Collections.singletonMap("billId", "B1"))).setCallback(getWithForm).execute();
        ApiCall.create(new FHRequest().setSchema("ws://").setPath("/masterapp/sockect/register")
                .setWebSocketApiType(com.alibaba.android.fh.gateway.utils.FHSocketType.REGISTER))
                .setCallback(webSocketOff).execute();
        try {
            ApiCall.create(new FHRequest().setSchema("ws://").setPath("/masterapp/sockect/register"));
            fail("a WebSocket call needs its type");
        } catch (SdkException expected) {
        }
        LocalGateway.await(() -> getWithForm.given() && webSocketOff.given());

        assertEquals("FAIL_SYS_GET_PARAM_ERROR", getWithForm.failure.getCode());
        assertEquals("FAIL_NET_WS_SETTING_ERROR", webSocketOff.failure.getCode());
        // Waiting 200 ms without receiving a request shows that neither call reached the server.
        assertNull(gateway.server.takeRequest(200));
    }

    @Test
    public void sessionCallWaitsForSignInAndIsReplayedOrRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn signIn = new SignIn();
        // The gateway asks this SignIn whether a user is signed in and tells it to open the
        // sign-in page.
        FHClient.userProtocol = signIn;
        LocalGateway.Answer answer = new LocalGateway.Answer();
        ApiCall.create(new FHRequest().setPath("/hotApp/shareBookingDetail").setRequestType("GET").setNeedSession(true))
                .setCallback(answer).execute();

        // With no user, the call is held: the sign-in page opens once and nothing is sent.
        assertEquals(1, signIn.pagesOpened);
        assertNull(gateway.server.takeRequest(200));
        signIn.user = new FHUserInfo();
        signIn.user.setUserId("U1");
        signIn.user.setSessionId("S1");
        // The user is set before LOGIN_SUCCESS is broadcast; the held call is then replayed with
        // the session and user ids as headers.
        app.sendBroadcast(new Intent(LoginService.LOGIN_SUCCESS).setPackage(app.getPackageName()));
        LocalGateway.await(answer::given);

        assertEquals("1203", answer.success.getJsonData().getString("room"));
        RecordedRequest seen = gateway.request("/hotApp/shareBookingDetail");
        assertEquals("S1", seen.getHeader("X-Session-Id"));
        assertEquals("U1", seen.getHeader("X-C4Account-Id"));

        signIn.user = null;
        LocalGateway.Answer refused = new LocalGateway.Answer();
        ApiCall.create(new FHRequest().setPath("/hotApp/shareBookingDetail").setRequestType("GET").setNeedSession(true))
                .setCallback(refused).execute();
        // LOGIN_FAIL refuses the held call; its PARAM_ORIGIN_CODE extra becomes the originCode of
        // a FAIL_LOGIN_FAIL error, and the second held call has opened the page a second time.
        app.sendBroadcast(new Intent(LoginService.LOGIN_FAIL).putExtra(LoginService.PARAM_ORIGIN_CODE, "PASSWORD_WRONG")
                .setPackage(app.getPackageName()));
        LocalGateway.await(refused::given);

        assertEquals(2, signIn.pagesOpened);
        assertEquals("FAIL_LOGIN_FAIL", refused.systemError.getCode());
        assertEquals("PASSWORD_WRONG", refused.systemError.getOriginCode());

        LocalGateway.Answer signedOut = new LocalGateway.Answer();
        ApiCall.create(new FHRequest().setPath("/hotApp/shareBookingDetail").setRequestType("GET").setNeedSession(true))
                .setCallback(signedOut).execute();
        // A LOGOUT broadcast cancels the held call with FAIL_LOGIN_CANCEL.
        app.sendBroadcast(new Intent(LoginService.LOGOUT).setPackage(app.getPackageName()));
        LocalGateway.await(signedOut::given);
        assertEquals("FAIL_LOGIN_CANCEL", signedOut.systemError.getCode());
    }

    /**
     * The sign-in the app hands the gateway; its page is the sign-in issue's, so here opening it
     * is only counted.
     */
    private static class SignIn implements LoginService {

        /**
         * null means signed out; isLoggedIn and getUserInfo both read this.
         */
        FHUserInfo user;
        /**
         * Counts openLoginPage calls, one for each call held for sign-in in the session test.
         */
        int pagesOpened;

        @Override
        public boolean isLoggedIn() {
            return user != null;
        }

        @Override
        public void openLoginPage() {
            pagesOpened++;
        }

        @Override
        public void logout() {
        }

        @Override
        public FHUserInfo getUserInfo() {
            return user;
        }
    }
}
