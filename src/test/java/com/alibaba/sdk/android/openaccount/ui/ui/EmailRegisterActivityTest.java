/*
 * Drives EmailRegisterActivity with the RpcUtils answer queued beforehand. The first test fills
 * the three inputs and submits, checking the callback in
 * OpenAccountUIServiceImpl._emailRegisterCallback is told the address. It then follows the dialog
 * into EmailConfirmationWebActivity loading the returned emailUrl. The second checks that a
 * refused submit shows the server's message and empties only the check code. The submit completes
 * later, so each test waits on LocalGateway.await before asserting.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.hotel.R;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.callback.EmailRegisterCallback;
import com.alibaba.sdk.android.openaccount.ui.impl.OpenAccountUIServiceImpl;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.alibaba.sdk.android.openaccount.util.RpcUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailRegisterActivityTest {

    @Test
    public void sentSignUpMailIsReportedAndItsLinkOpensInTheConfirmationScreen() throws Exception {
        // A one-element array lets the anonymous callback record the address, since captured
        // locals must be effectively final.
        final String[] mailedTo = new String[1];
        // The activity reports through this static field; only onEmailSent is recorded, the other
        // two do nothing.
        OpenAccountUIServiceImpl._emailRegisterCallback = new EmailRegisterCallback() {
            @Override
            public void onEmailSent(String email) {
                mailedTo[0] = email;
            }

            @Override
            public void onSuccess(OpenAccountSession session) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        };
        EmailRegisterActivity activity = Robolectric.buildActivity(EmailRegisterActivity.class).setup().get();
        Button next = activity.findViewById(R.id.next);
        // Next starts disabled and is enabled once mail, check code and password are filled.
        assertFalse(next.isEnabled());
        fill(activity, "guest@example.com", "x7k2", "secret");
        assertTrue(next.isEnabled());

        // Code 1 with data.emailUrl is the success answer, and that URL is what the confirmation
        // screen must load.
        RpcUtils.setNextAnswer(new JSONObject("{\"code\":1,\"data\":{\"emailUrl\":\"https://mail.example.com/confirm?c=1\"}}"));
        next.performClick();
        // Waits for both the callback and the dialog, which may appear in either order.
        LocalGateway.await(() -> mailedTo[0] != null && ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("guest@example.com", mailedTo[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ali_sdk_openaccount_dynamic_text_go_email_register_check),
                shadowOf(dialog).getMessage().toString());
        // The positive button starts the confirmation screen; idle runs the click's posted work
        // first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmailConfirmationWebActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent is reused to build the screen, so it gets the same extras.
        EmailConfirmationWebActivity page = Robolectric.buildActivity(EmailConfirmationWebActivity.class, opened).setup().get();
        // The web view is the first child of the content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://mail.example.com/confirm?c=1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void refusedSignUpShowsTheReasonAndAsksForANewCheckCode() throws Exception {
        EmailRegisterActivity activity = Robolectric.buildActivity(EmailRegisterActivity.class).setup().get();
        fill(activity, "guest@example.com", "x7k2", "secret");

        // Any code other than 1 with a message is a refusal.
        RpcUtils.setNextAnswer(new JSONObject("{\"code\":4015,\"message\":\"Wrong check code\"}"));
        activity.findViewById(R.id.next).performClick();
        LocalGateway.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Wrong check code", ShadowToast.getTextOfLatestToast());
        // The check code is emptied so a new one can be entered, while the mail address is kept.
        assertEquals("", ((InputBoxWithClear) activity.findViewById(R.id.check_code_input_box)).getEditTextContent());
        assertEquals("guest@example.com", ((InputBoxWithClear) activity.findViewById(R.id.mail_input_box)).getEditTextContent());
    }

    /**
     * Sets the three inputs through their EditTexts, which is what enables Next.
     */
    private static void fill(EmailRegisterActivity activity, String mail, String checkCode, String password) {
        ((InputBoxWithClear) activity.findViewById(R.id.mail_input_box)).getEditText().setText(mail);
        ((InputBoxWithClear) activity.findViewById(R.id.check_code_input_box)).getEditText().setText(checkCode);
        ((InputBoxWithClear) activity.findViewById(R.id.password_input_box)).getEditText().setText(password);
    }
}
