/*
 * Bridges two web-page actions, verifyPerson and verifyEcard, to VerifyManager and sends outcomes
 * back through the callback object saved by the latest execute call. initialize registers the
 * instance as a VerifyManager listener and onDestroy unregisters it, so results arrive through the
 * onHandle methods in between. Parameter problems are answered at once with an errCode/errMsg pair
 * handed to the callback's b method, while the success handlers hand their fields to its a method.
 */
package com.alibaba.android.fh.alipay.verify.jsbridge;

import android.content.Context;
import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.jsbridge.p;
import android.taobao.windvane.webview.b;
import android.text.TextUtils;

import com.alibaba.android.fh.alipay.verify.VerifyManager;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JSVerifyPerson extends e implements VerifyManager.VerifyListener {

    public static final String PLUGIN_NAME = "FHVerify";

    private static final String mTag = "FH_VERIFY_PERSON_JS_API";

    private static final String mActionVerifyPerson = "verifyPerson";

    private static final String mActionVerifyEcard = "verifyEcard";

    private static final String mParamsKeyName = "name";

    private static final String mParamsKeyID = "identity";

    private static final String mParamsKeyBarcode = "barcode";

    private static final String mParamsKeyResult = "result";

    /**
     * Context handed to VerifyManager on each request; set in initialize and cleared in onDestroy.
     */
    private Context mContext;

    /**
     * Only one callback is held: each execute call replaces it, so replies to an earlier request
     * still pending go to the newest caller.
     */
    private i mResultCallback;

    @Override
    public void initialize(Context context, b webView) {
        super.initialize(context, webView, null);
        LogUtil.debug(mTag, "context is: " + context);
        mContext = context;
        // Pairs with unregisterListener in onDestroy, so the registration lasts for the bridge's
        // lifetime.
        VerifyManager.getInstance().registerListener(this);
    }

    @Override
    public boolean execute(String action, String params, i callback) {
        // Returns false only for an empty or unknown action; both known actions return true even
        // when their parameters are rejected, since that failure goes through the callback
        // instead. A null callback returns true before anything runs.
        boolean executeStatus = false;
        if (callback == null) {
            return true;
        }
        this.mResultCallback = callback;
        if (TextUtils.isEmpty(action)) {
            return false;
        }

        if (TextUtils.equals(action, JSVerifyPerson.mActionVerifyPerson)) {
            JSONObject paramsJson = analysisJsApiParams(params);
            executeStatus = true;
            // analysisJsApiParams has already reported the failure when it returns null, so this
            // branch only needs to stop.
            if (paramsJson == null) {
                return executeStatus;
            }
            String name = paramsJson.getString(mParamsKeyName);
            String identy = paramsJson.getString(mParamsKeyID);
            // A missing name or identity is answered as a params failure without starting
            // verification.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(identy)) {
                handleFailture(JSVerifyResultEnum.FAIL_TO_INPUT_PARAMS.getResult(), JSVerifyResultEnum.FAIL_TO_INPUT_PARAMS.getMessage());
                return executeStatus;
            }
            // Nothing is sent to the callback on this path; any reply comes later through the
            // listener methods below.
            VerifyManager.getInstance().verifyPerson(name, identy, mContext);
            return executeStatus;
        } else if (TextUtils.equals(action, JSVerifyPerson.mActionVerifyEcard)) {
            JSONObject paramsJson = analysisJsApiParams(params);
            executeStatus = true;
            if (paramsJson == null) {
                return executeStatus;
            }
            // The parameters must still be non-empty and parse to an object even though
            // verifyEcard uses none of their fields.
            VerifyManager.getInstance().verifyEcard(mContext);
            return executeStatus;
        } else {
            return executeStatus;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VerifyManager.getInstance().unregisterListener(this);
        mContext = null;
    }

    @Override
    public void onHandleVerifyPersonSuccess(String userName, String identy) {
        // Like the other handlers, this one checks mResultCallback for null before using it.
        if (this.mResultCallback == null) {
            return;
        }
        p result = new p();
        result.a();
        // Fields with empty values are left out rather than sent as empty strings.
        if (!TextUtils.isEmpty(identy)) {
            result.a(mParamsKeyID, identy);
        }
        if (!TextUtils.isEmpty(userName)) {
            result.a(mParamsKeyName, userName);
        }
        this.mResultCallback.a(result);
    }

    @Override
    public void onHandleVerifyPersonException(int code, String errorMessage) {
        handleFailture(code, errorMessage);
    }


    @Override
    public void onHandleEcardSuccess(String barcode) {
        if (this.mResultCallback == null) {
            return;
        }
        p result = new p();
        result.a();
        if (!TextUtils.isEmpty(barcode)) {
            result.a(mParamsKeyBarcode, barcode);
        }
        this.mResultCallback.a(result);
    }

    @Override
    public void onHandleEcardException(int code, String errorMessage) {
        if (this.mResultCallback == null) {
            return;
        }
        // Same shape as handleFailture: errMsg only when non-empty, errCode always, handed to the
        // callback's b method.
        p result = new p();
        if (!TextUtils.isEmpty(errorMessage)) {
            result.a("errMsg", errorMessage);
        }
        result.a("errCode", String.valueOf(code));
        this.mResultCallback.b(result);
    }

    /**
     * Returns the parsed object, or null after reporting FAIL_TO_INPUT_PARAMS when the text is
     * empty or parses to null; callers must not report again on null.
     */
    private JSONObject analysisJsApiParams(String jsParams) {
        JSONObject result = null;
        if (TextUtils.isEmpty(jsParams)) {
            handleFailture(JSVerifyResultEnum.FAIL_TO_INPUT_PARAMS.getResult(), JSVerifyResultEnum.FAIL_TO_INPUT_PARAMS.getMessage());
            return result;
        }
        JSONObject paramsJson = JSON.parseObject(jsParams);
        if (paramsJson == null) {
            handleFailture(JSVerifyResultEnum.FAIL_TO_INPUT_PARAMS.getResult(), JSVerifyResultEnum.FAIL_TO_INPUT_PARAMS.getMessage());
            return result;
        }
        result = paramsJson;
        return result;
    }

    /**
     * errCode is always added as a string, e.g. code 1001 becomes "1001", and errMsg is omitted
     * when empty. Does nothing before the first execute call, when no callback is held.
     */
    private void handleFailture(int code, String errorMessgae) {
        if (this.mResultCallback == null) {
            return;
        }
        p result = new p();
        if (!TextUtils.isEmpty(errorMessgae)) {
            result.a("errMsg", errorMessgae);
        }
        result.a("errCode", String.valueOf(code));
        this.mResultCallback.b(result);
    }
}
