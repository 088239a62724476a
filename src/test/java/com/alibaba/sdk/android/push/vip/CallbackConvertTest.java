/*
 * Checks how CallbackConvert sends a VipResponse to a CommonCallback's onSuccess or onFailed, and
 * which slots ResultCache accepts. The first VipResponse argument picks the kind of result, and
 * kinds 1 and 4 each compare the code against their own success value: kind 1 against the VIP OK
 * code, kind 4 against the SDK success code. A failure passes its code and message through to
 * onFailed.
 */
package com.alibaba.sdk.android.push.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.common.global.SdkErrorEnum;
import com.alibaba.sdk.android.push.common.global.VIPErrorEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackConvertTest {

    @Test
    public void eachKindOfResultIsJudgedByItsOwnCodes() {
        List<String> results = new ArrayList<>();
        CommonCallback callback = new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                results.add("ok " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                results.add("failed " + errorCode + " " + errorMessage);
            }
        };
        int vipOk = VIPErrorEnum.OK.getErrorCode();
        int sdkOk = SdkErrorEnum.SUCCESS.getErrorCode();

        CallbackConvert.dispatch(callback, new VipResponse(1, vipOk, "bound"));
        // The SDK success code is not success for kind 1, so this call fails with that code and
        // message.
        CallbackConvert.dispatch(callback, new VipResponse(1, sdkOk, "bound"));
        CallbackConvert.dispatch(callback, new VipResponse(4, sdkOk, "sent"));
        CallbackConvert.dispatch(callback, new VipResponse(4, 500, "busy"));
        CallbackConvert.dispatch(callback, new VipResponse(2, 503, "busy"));

        assertEquals("ok bound", results.get(0));
        assertEquals("failed " + sdkOk + " bound", results.get(1));
        assertEquals("ok sent", results.get(2));
        assertEquals("failed 500 busy", results.get(3));
        // Only the first ten characters, "failed 503", are checked, so the text after the code is
        // not fixed by this test.
        assertEquals("failed 503", results.get(4).substring(0, 10));
    }

    @Test
    public void resultsAreKeptInSlotsOneToFour() {
        ResultCache cache = new ResultCache();
        cache.put(2, "bound");
        // Slot 5 lies outside one to four, so this put is expected to be dropped and get(5) to
        // return null.
        cache.put(5, "lost");

        assertEquals("bound", cache.get(2).getMessage());
        assertNull(cache.get(5));
        // A slot inside the range that was never filled is also null.
        assertNull(cache.get(1));
    }
}
