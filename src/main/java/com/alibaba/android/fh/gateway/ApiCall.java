package com.alibaba.android.fh.gateway;

import com.alibaba.android.fh.gateway.client.GatewayCallback;
import com.alibaba.android.fh.gateway.client.RequestDispatcher;
import com.alibaba.android.fh.gateway.utils.FHCallbackType;
import com.alibaba.android.fh.gateway.utils.FHErrorType;
import com.alibaba.android.fh.gateway.utils.LogUtils;
import com.alibaba.android.fh.gateway.utils.ResponseUtils;
import com.alibaba.cloudapi.sdk.exception.SdkException;

import java.util.HashMap;

public class ApiCall {

    private FHRequest request;
    private ResponseCallback callback;

    /**
     * Private, so callers go through create and its init check. Validation failure throws
     * SdkException from here.
     */
    private ApiCall(FHRequest request) {
        this.request = request;
        boolean validRequest = ResponseUtils.isValidRequest(request);
        if (!validRequest) {
            throw new SdkException("request param is invalid");
        }
    }

    public static ApiCall create(FHRequest request) {
        if (!FHClient.initialized) {
            throw new SdkException("network sdk must be init");
        }
        return new ApiCall(request);
    }

    public ApiCall setCallback(ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {

        // The dispatcher sees the request before any change is made to it. On STOP, execute
        // returns without calling any callback.
        String status = FHClient.protocolHandler.dispatch(null, new PendingRequest(request));
        ///如果返回STOP，则中断请求
        if ("STOP".equals(status)) {
            return;
        }
        String type = request.getRequestType();
        // The request object itself is changed, so a request re-sent later keeps the filled map.
        // Example: a PUT with null form params leaves here with one entry mapping "" to "".
        if ((request.getFormParams() == null || request.getFormParams().isEmpty())
            && ("POST".equals(type) || "PUT".equals(type) || "PATCH".equals(type))) {//post方法必须设置一个键，可以为空字符串
            HashMap<String, String> params = new HashMap<>(1);
            params.put("", "");
            request.setFormParams(params);
        }

        {//print request param
            StringBuffer sb = new StringBuffer();
            sb.append(request.getPath())
                .append(" needSession:" + request.isNeedSession())
                .append(" needOpenLogin:" + request.isNeedOpenLogin())
                .append(" method:" + request.getRequestType())
                .append(" schema:" + request.getSchema());
            LogUtils.log(sb.toString());
        }
        // Any non-null form map fails a GET, even an empty one, because the fill above never
        // applies to GET.
        if ("GET".equals(type) && request.getFormParams() != null) {
            LogUtils.log("get请求，body中不可设置参数");
            FHErrorResponse errorResponse = new FHErrorResponse(request.getPath());
            errorResponse.setErrorCode(FHErrorType.FAIL_SYS_GET_PARAM_ERROR.getErrorCode())
                .setErrorMsg(FHErrorType.FAIL_SYS_GET_PARAM_ERROR.getErrorMsg());
            GatewayCallback.postCallback(errorResponse, FHCallbackType.SYSTEM_ERROR, callback, null);
        } else if ("ws://".equals(request.getSchema()) && !FHClient.websocketEnabled) {//websocket没有配置
            LogUtils.log("使用webSocket协议请先确保needWebSocket为true");
            FHErrorResponse errorResponse = new FHErrorResponse(request.getPath());
            errorResponse.setErrorCode(FHErrorType.FAIL_NET_WS_SETTING_ERROR.getErrorCode())
                .setErrorMsg(FHErrorType.FAIL_NET_WS_SETTING_ERROR.getErrorMsg());
            GatewayCallback.postCallback(errorResponse, FHCallbackType.SYSTEM_ERROR, callback, null);
        } else {
            // needSession without FHClient.userProtocol throws instead of reporting through the
            // callback. With needOpenLogin false, the request is sent even if the user is logged
            // out.
            if (request.isNeedSession()) {//需要登录(登录态)
                if (FHClient.userProtocol == null) {
                    throw new SdkException("use login must implements FHUserProtocol");
                }
                if (!request.isNeedOpenLogin()) {
                    //do nothing
                } else if (!FHClient.userProtocol.isLoggedIn()) {//先检测登录态
                    // After a login success broadcast, LoginRetrier re-sends each queued request
                    // through create and execute, so these checks run again for it.
                    LoginRetrier loginRetrier = new LoginRetrier();
                    loginRetrier.retryAfterLogin(request, callback, false, null);
                    return;
                }
            }

            RequestDispatcher dispatcher = new RequestDispatcher();
            dispatcher.send(request, callback);
        }
    }

}
