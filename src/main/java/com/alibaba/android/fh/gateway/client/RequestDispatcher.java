/*
 * Turns an FHRequest into an SDK request and sends it asynchronously through one of three
 * singleton clients. send opens a NetworkPerfReporter entry, maps the request type to a method,
 * fills headers and parameters, picks the client by schema and attaches a fresh GatewayCallback
 * that reports back to the caller. Header values come from shared state in FHClient (config,
 * envProvider, userProtocol), DeviceInfo and the WebSocket client's current id.
 */
package com.alibaba.android.fh.gateway.client;

import android.text.TextUtils;

import com.alibaba.android.fh.commons.utils.DeviceUtils2;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alibaba.android.fh.gateway.device.DeviceInfo;
import com.alibaba.android.fh.gateway.utils.Constants;
import com.alibaba.android.fh.gateway.utils.FHSocketType;
import com.alibaba.android.fh.gateway.utils.LogUtils;
import com.alibaba.android.fh.network.NetworkPerfReporter;
import com.alibaba.android.fh.protocol.login.FHUserInfo;
import com.alibaba.cloudapi.sdk.c.d;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.ParamPosition;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.enums.WebSocketApiType;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RequestDispatcher {
    /**
     * Replaced at the start of each send and passed to that send's GatewayCallback, which records
     * the outcome.
     */
    private NetworkPerfReporter reporter;

    public void send(final FHRequest request, final ResponseCallback callback) {
        reporter = new NetworkPerfReporter();
        reporter.startRequest(request.getRequestType(), request.getPath(), request.getHost());
        com.alibaba.cloudapi.sdk.c.d cloudRequest = new com.alibaba.cloudapi.sdk.c.d(toHttpMethod(request), request.getPath());
        prepareRequest(cloudRequest, request);
        if (!"ws://".equals(request.getSchema())) {
            String schemaProtocol = DeviceUtils2.getStore(Constants.KEY_ENV).getString(Constants.KEY_IS_HTTP, "");
            if(Constants.PROTOCOL_HTTP.equals(schemaProtocol)){
                request.setSchema("http://");
            }
        }
        // WebSocket requests get their API type set before sending; HTTP and HTTPS requests are
        // sent as prepared.
        Scheme scheme = toScheme(request.getSchema());
        switch (scheme) {
            case HTTPS:
                HttpsClient.getInstance().sendAsyncRequest(cloudRequest, new GatewayCallback(request, callback, reporter));
                break;
            case HTTP:
                HttpClient.getInstance().sendAsyncRequest(cloudRequest, new GatewayCallback(request, callback, reporter));
                break;
            case WEBSOCKET:
                setWebSocketType(cloudRequest, request);
                WebSocketClient.getInstance().sendAsyncRequest(cloudRequest, new GatewayCallback(request, callback, reporter));
                break;
            default:
                break;
        }
    }

    /**
     * Matching is exact and case-sensitive: POST, PUT and PATCH map to form-encoded variants, and
     * any other string, e.g. "post", also becomes POST_FORM. A null type throws
     * NullPointerException in the string switch.
     */
    private HttpMethod toHttpMethod(FHRequest request) {
        HttpMethod method;
        switch (request.getRequestType()) {
            case "GET":
                method = HttpMethod.GET;
                break;
            case "POST":
                method = HttpMethod.POST_FORM;
                break;
            case "PUT":
                method = HttpMethod.PUT_FORM;
                break;
            case "PATCH":
                method = HttpMethod.PATCH_FORM;
                break;
            case "DELETE":
                method = HttpMethod.DELETE;
                break;
            default:
                method = HttpMethod.POST_FORM;
                break;
        }
        return method;
    }

    private Scheme toScheme(String schema) {
        Scheme scheme;
        switch (schema) {
            case "https://":
                scheme = Scheme.HTTPS;
                break;
            case "http://":
                scheme = Scheme.HTTP;
                break;
            case "ws://":
                scheme = Scheme.WEBSOCKET;
                break;
            default:
                scheme = Scheme.HTTPS;
                break;
        }
        return scheme;
    }

    /**
     * Common headers are added before the caller's headers and parameters; the logs show the SDK
     * request after all additions, and empty maps are not logged.
     */
    private void prepareRequest(d cloudRequest, FHRequest request) {
        addCommonHeaders(cloudRequest, request);

        addHeaders(cloudRequest, request);

        addAllParams(cloudRequest, request);
        LogUtils.log(request.getPath() + " header:" + cloudRequest.b());
        Map<String, String> formParams = cloudRequest.i();
        if (formParams != null && !formParams.isEmpty()) {
            LogUtils.log(request.getPath() + " form params:" + formParams);
        }
        Map<String, String> pathParas = cloudRequest.g();
        if (pathParas != null && !pathParas.isEmpty()) {
            LogUtils.log(request.getPath() + " path params:" + pathParas);
        }
        Map<String, String> queryParas = cloudRequest.h();
        if (queryParas != null && !queryParas.isEmpty()) {
            LogUtils.log(request.getPath() + " query params:" + queryParas);
        }
    }

    /**
     * Any socket type outside the four cases leaves the SDK request's type unset; a null type
     * throws in the enum switch.
     */
    private void setWebSocketType(d cloudRequest, FHRequest request) {
        FHSocketType type = request.getSocketType();
        switch (type) {
            case COMMON:
                cloudRequest.a(WebSocketApiType.COMMON);
                break;
            case NOTIFY:
                cloudRequest.a(WebSocketApiType.NOTIFY);
                break;
            case REGISTER:
                cloudRequest.a(WebSocketApiType.REGISTER);
                break;
            case UNREGISTER:
                cloudRequest.a(WebSocketApiType.UNREGISTER);
                break;
            default:
                break;
        }
    }


    /**
     * The header map is added here again as HEAD parameters, after addHeaders already added it as
     * plain headers, so each entry reaches the SDK request by both routes.
     */
    private void addAllParams(d cloudRequest, FHRequest request) {
        addParams(request.getHeaderParams(), ParamPosition.HEAD, cloudRequest);
        addParams(request.getFormParams(), ParamPosition.BODY, cloudRequest);
        addParams(request.getPathParams(), ParamPosition.PATH, cloudRequest);
        addParams(request.getQueryParams(), ParamPosition.QUERY, cloudRequest);
    }

    /**
     * Entries with a null key are skipped and null values become "", each passed with the same
     * fixed true flag.
     */
    private void addParams(Map<String, String> params, ParamPosition position, d cloudRequest) {
        if (params != null && !params.isEmpty()) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry.getKey() != null) {
                    cloudRequest.a(entry.getKey(), entry.getValue() == null ? "" : entry.getValue(), position, true);
                }
            }
        }
    }

    /**
     * Same null handling as addParams, but through the two-argument header call used for common
     * headers.
     */
    private void addHeaders(d cloudRequest, FHRequest request) {
        Map<String, String> headerParams = request.getHeaderParams();
        if (headerParams != null && !headerParams.isEmpty()) {
            Set<Map.Entry<String, String>> entries = headerParams.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry.getKey() != null) {
                    cloudRequest.a(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
        }
    }

    /**
     * X-App-Key, X-Path, X-Net and X-Client are added unconditionally; every other header only
     * when its value is non-empty. X-C4Account-Id needs just a user id, while X-Session-Id and
     * Authorization also need request.isNeedSession(); Authorization wraps the token with
     * AUTH_HEADER_FORMAT.
     */
    private void addCommonHeaders(d cloudRequest, FHRequest request) {
        //app信息
        cloudRequest.a("X-App-Key", FHClient.config.appKey);
        cloudRequest.a("X-Path", request.getPath());
        //网络信息
        cloudRequest.a("X-Net", DeviceInfo.getNetworkType().getDesc());
        if (!TextUtils.isEmpty(FHClient.config.ip)) {
            cloudRequest.a("X-Ip", FHClient.config.ip);
        }
        //客户端信息
        cloudRequest.a("X-Client", DeviceInfo.getDeviceTag());
        //渠道
        if (!TextUtils.isEmpty(FHClient.config.ttid)) {
            cloudRequest.a("X-Ttid", FHClient.config.ttid);
        }

        //设备id
        String deviceId = FHClient.envProvider.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            cloudRequest.a("X-Device-Id", deviceId);
        }

        // Both the protocol and its user info must be present; otherwise no user, session or token
        // header is sent.
        if (FHClient.userProtocol != null && FHClient.userProtocol.getUserInfo() != null) {
            FHUserInfo userSession = FHClient.userProtocol.getUserInfo();
            String userId = userSession.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                cloudRequest.a("X-C4Account-Id", userId);
            }

            String sessionId = userSession.getSessionId();
            if (!TextUtils.isEmpty(sessionId) && request.isNeedSession()) {
                cloudRequest.a("X-Session-Id", sessionId);
            }

            if (!TextUtils.isEmpty(userSession.getDingToken()) && request.isNeedSession()) {
                cloudRequest.a("Authorization", String.format(Constants.AUTH_HEADER_FORMAT, userSession.getDingToken()));
            }
        }

        String utdid = FHClient.envProvider.getValue("X-Utdid");
        if (!TextUtils.isEmpty(utdid)) {
            cloudRequest.a("X-Utdid", utdid);
        }

        String location = FHClient.envProvider.getValue("X-Loc");
        if (!TextUtils.isEmpty(location)) {
            cloudRequest.a("X-Loc", location);
        }

        // Taken from the WebSocket singleton and attached to requests of every scheme whenever it
        // is non-empty.
        String webSocketId = WebSocketClient.getInstance().getWebSocketId();
        if (!TextUtils.isEmpty(webSocketId)) {
            cloudRequest.a("X-WebSocket-Id", webSocketId);
        }
    }

}
