/*
 * Calls LoginBridge's QR sign-in and confirm methods with a recording callback and an RpcUtils
 * answer queued beforehand. The result arrives later, so each call is followed by a wait on the
 * recorded answer. A code 1 answer passes its data object to success as a JSON string. Code 562
 * reaches onFailure with its code and message.
 */
package com.alibaba.sdk.android.openaccount.ui.bridge;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.sdk.android.openaccount.util.RpcUtils;
import com.alibaba.sdk.android.openaccount.webview.BridgeCallbackContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginBridgeTest {

    @Test
    public void qrSignInAndConfirmAnswerThePageWithTheAccountServicesAnswer() throws Exception {
        LoginBridge bridge = new LoginBridge();
        Page signIn = new Page();
        RpcUtils.setNextAnswer(new JSONObject("{\"code\":1,\"data\":{\"loginId\":\"guest\"}}"));
        bridge.qrLoginSuccess(signIn, "guest");
        LocalGateway.await(() -> signIn.answer != null);
        assertEquals("{\"loginId\":\"guest\"}", signIn.answer);

        Page confirm = new Page();
        RpcUtils.setNextAnswer(new JSONObject("{\"code\":562,\"message\":\"domain mismatch\"}"));
        bridge.openAccountQrLoginConfirm(confirm, "guest");
        LocalGateway.await(() -> confirm.answer != null);
        assertEquals("562 domain mismatch", confirm.answer);
    }

    /**
     * What the page is answered.
     */
    private static class Page implements BridgeCallbackContext {

        /**
         * Stays null until either callback runs, which is what the waits check; failures are
         * folded into "code message", so one string covers both paths.
         */
        String answer;

        @Override
        public void success(String result) {
            answer = result;
        }

        @Override
        public void onFailure(int code, String message) {
            answer = code + " " + message;
        }
    }
}
