/*
 * Checks a BaseFragment subclass from attach to exit. It attaches to a host activity, sends an SMS
 * code request that is answered by a canned RPC reply, and receives the parsed result in
 * onSuccess. On back press it closes its host. SmsCodeFragment supplies a fixed mobile number and
 * keeps the result in its sent field, which the test waits on because the send task delivers the
 * result later.
 */
package com.alibaba.sdk.android.openaccount.ui.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.ui.model.SendSmsCodeForNoPasswordLoginResult;
import com.alibaba.sdk.android.openaccount.ui.ui.BaseAppCompatActivity;
import com.alibaba.sdk.android.openaccount.util.RpcUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void smsCodeFragmentSendsTheCodeAndGoesBackThroughItsScreen() throws Exception {
        BaseAppCompatActivity activity = Robolectric.buildActivity(BaseAppCompatActivity.class).setup().get();
        SmsCodeFragment fragment = new SmsCodeFragment();
        // commitNow attaches the fragment synchronously, so mAttachedActivity is already set for
        // the next assertion.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "sms").commitNow();
        assertSame(activity, fragment.mAttachedActivity);

        // RpcUtils hands this JSON to the next call; code 1 with checkCodeId and checkCodeUrl is
        // expected to arrive in onSuccess as the result's data.
        RpcUtils.setNextAnswer(new JSONObject("{\"code\":1,\"data\":{\"checkCodeId\":\"C1\",\"checkCodeUrl\":\"https://example.com/c.png\"}}"));
        fragment.new MobileSendTask(activity).execute();
        // Blocks until onSuccess has stored a result, because MobileSendTask does not deliver it
        // before execute returns.
        LocalGateway.await(() -> fragment.sent != null);
        assertEquals("C1", fragment.sent.data.checkCodeId);
        assertEquals("https://example.com/c.png", fragment.sent.data.checkCodeUrl);
        // clientVerifyData is absent from the reply and is expected to come through as an empty
        // string, not null.
        assertEquals("", fragment.sent.data.clientVerifyData);

        // Back press on the fragment is expected to finish the host activity.
        fragment.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    public static class SmsCodeFragment extends BaseFragment {

        Result<SendSmsCodeForNoPasswordLoginResult> sent;

        @Override
        protected String getMobile() {
            return "13800000000";
        }

        @Override
        protected void onSuccess(Result<SendSmsCodeForNoPasswordLoginResult> result) {
            sent = result;
        }
    }
}
