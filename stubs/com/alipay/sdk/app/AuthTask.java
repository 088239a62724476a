// Stand-in for the Alipay SDK's authorisation (pre-authorised payment; not rebuilt here): every
// authorisation answers failed (resultStatus 4000) unless a test's own call has set the next result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    private static Map<String, String> nextResult;

    public AuthTask(Activity activity) {
    }

    /**
     * The result the next authV2 gives, once.
     */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    /**
     * Ignores showLoading and opens no screen, unlike Alipay's authV2.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        synchronized (AuthTask.class) {
            Map<String, String> result = nextResult;
            nextResult = null;
            return result != null ? result : PayTask.unpaid();
        }
    }
}
