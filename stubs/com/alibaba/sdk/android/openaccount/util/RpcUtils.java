// Stand-in for the account SDK's RPC client. The account service is not rebuilt here: every call
// is answered "not available" unless a test's own call has set the next answer.
package com.alibaba.sdk.android.openaccount.util;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RpcUtils {

    public static final int NOT_AVAILABLE = 503;

    private static JSONObject nextAnswer;

    /**
     * The answer ({"code", "message", "data"}) the next call gets, once.
     */
    public static synchronized void setNextAnswer(JSONObject answer) {
        nextAnswer = answer;
    }

    /**
     * Sends nothing, unlike the SDK's client, which calls the account server.
     */
    public static synchronized JSONObject invokeWithRiskControlInfo(String name, Map<String, Object> params, String scene) {
        JSONObject answer = nextAnswer;
        nextAnswer = null;
        if (answer != null) {
            return answer;
        }
        try {
            return new JSONObject().put("code", NOT_AVAILABLE).put("message", "The account service is not available here");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
