package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.jsbridge.p;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.browser.plugin.model.ApiRequestModel;
import com.alibaba.android.fh.commons.utils.ApiLogger;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.android.fh.gateway.ApiCall;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alibaba.fastjson.JSONObject;

public class FHNetworkBridge extends e {

    public static final String PLUGIN_NAME = "FHServer";
    public static final String TAG_PROFILE_API_REQUEST = "ApiRequest";

    private static final String WV_ERROR_HTTP_MSG_KEY = "originMsg";
    private static final String WV_ERROR_MSG_KEY = "msg";
    private static final String WV_ERROR_CODE_KEY = "code";
    private static final String WV_ERROR_FH_RET_KEY = "fhRet";
    private static final String WV_ERROR_PATH_KEY = "path";
    private static final String WV_ERROR_STATUS_CODE_KEY = "statusCode";

    @Override
    public boolean execute(String action, String params, final i callbackContext) {
        WebViewHelper.logError("execute request : " + action + " params: " + params);
        // For an unknown action, unparsable params or an empty path, execute returns false before
        // any request is built, and the callback is not touched.
        if (!"send".equals(action)) {
            return false;
        }

        ApiRequestModel model = null;
        try {
            model = JSONObject.parseObject(params, ApiRequestModel.class);
        } catch (Throwable e) {
            LogUtil.logException(e);
        }

        if (null == model || StringUtils.isEmpty(model.path)) {
            return false;
        }

        FHRequest request = new FHRequest();
        request.setSchema("https://");
        request.setPath(model.path);
        // Empty optional fields leave their setter uncalled, so for example a body without "type"
        // never calls setRequestType.
        if (!StringUtils.isEmpty(model.type)) {
            request.setRequestType(model.type);
        }
        if (null != model.query && !model.query.isEmpty()) {
            request.setQueryParams(model.query);
        }
        if (null != model.header && !model.header.isEmpty()) {
            request.setHeaderParams(model.header);
        }
        if (null != model.form && !model.form.isEmpty()) {
            request.setFormParams(model.form);
        }
        request.setNeedSession(model.needSession);
        request.setNeedOpenLogin(model.needOpenLogin);
        if (null != model.timeout) {
            // the timeout is not applied to the request
        }

        // callbackContext is declared final so this anonymous ResponseCallback can capture it.
        ApiCall.create(request).setCallback(new ResponseCallback() {
            @Override
            public void onFailure(FHErrorResponse errorResponse) {
                WebViewHelper.logError("onFailure");
                callbackContext.b(getErrorWVResult(errorResponse));
            }

            @Override
            public void onSystemError(FHErrorResponse errorResponse) {
                WebViewHelper.logError("onSystemError");
                callbackContext.b(getErrorWVResult(errorResponse));
            }

            @Override
            public void onSuccess(FHSuccessResponse response) {
                WebViewHelper.logError("onSuccess");
                callbackContext.b(response.getData());
                // The tag is rebuilt from the response path, so this closes the started profile
                // only when both paths match, for example "ApiRequest/user/info" on both sides.
                ApiLogger.endProfile( TAG_PROFILE_API_REQUEST + response.getPath());
            }
        }).execute();

        ApiLogger.startProfile( TAG_PROFILE_API_REQUEST + model.path);

        return true;
    }

    /**
     * Builds the error reply: fhRet holds msg, code and originMsg and is passed under the key
     * fhRet, with statusCode and path under their own keys beside it. Because building the reply
     * also ends the profile, it runs once per failed request, from onFailure or onSystemError.
     */
    private p getErrorWVResult(FHErrorResponse errorResponse) {
        p wvResult = new p();

        JSONObject fhRet = new JSONObject();
        fhRet.put("msg", errorResponse.getMsg());
        fhRet.put(WV_ERROR_CODE_KEY, errorResponse.getCode());
        fhRet.put(WV_ERROR_HTTP_MSG_KEY, errorResponse.getOriginMsg());

        wvResult.a(WV_ERROR_FH_RET_KEY, fhRet);
        wvResult.a(WV_ERROR_STATUS_CODE_KEY, errorResponse.getStatusCode());
        wvResult.a(WV_ERROR_PATH_KEY, errorResponse.getPath());

        ApiLogger.endProfile( TAG_PROFILE_API_REQUEST + errorResponse.getPath());

        return wvResult;
    }
}
