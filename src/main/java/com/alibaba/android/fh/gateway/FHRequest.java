package com.alibaba.android.fh.gateway;

import com.alibaba.android.fh.gateway.utils.FHSocketType;
import com.alibaba.cloudapi.sdk.CallMethod;
import com.alibaba.cloudapi.sdk.exception.SdkException;

import java.io.Serializable;
import java.util.Map;

public class FHRequest implements Serializable {

    private String schema = "https://";
    private String host;
    private String requestType = "POST";
    private CallMethod callMethod = CallMethod.ASYNC;
    private String path;
    private Map<String, String> headerParams;
    private Map<String, String> pathParams;
    private Map<String, String> queryParams;
    /**
     * ApiCall fills a null or empty map with one "" entry for POST, PUT and PATCH, and rejects any
     * non-null map on GET.
     */
    private Map<String, String> formParams;
    /**
     * When true, ApiCall requires FHClient.userProtocol. LoginRetrier sets this to true on each
     * request it re-sends.
     */
    private boolean needSession;
    private FHSocketType socketType;
    /**
     * Only read when needSession is true. If this is also true and the user is logged out, the
     * request waits in the login queue; if false, it is sent without a login check.
     */
    private boolean needOpenLogin = true;

    /**
     * Throws SdkException if init3 has not yet created the config. host has no setter, so the
     * value taken here is final for this request.
     */
    public FHRequest() {
        if (FHClient.config == null) {
            throw new SdkException("FHClientWrapper must init");
        }
        host = FHClient.config.host;
    }

    public String getHost() {
        return host;
    }

    public String getSchema() {
        return schema;
    }

    public FHRequest setSchema(String schema) {
        this.schema = schema;
        return this;
    }

    public String getRequestType() {
        return requestType;
    }

    public FHRequest setRequestType(String requestType) {
        this.requestType = requestType;
        return this;
    }

    public CallMethod getCallMethod() {
        return callMethod;
    }

    public FHRequest setCallMethod(CallMethod callMethod) {
        this.callMethod = callMethod;
        return this;
    }

    public String getPath() {
        return path;
    }

    public FHRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public Map<String, String> getHeaderParams() {
        return headerParams;
    }

    public FHRequest setHeaderParams(Map<String, String> headerParams) {
        this.headerParams = headerParams;
        return this;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public FHRequest setPathParams(Map<String, String> pathParams) {
        this.pathParams = pathParams;
        return this;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public FHRequest setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
        return this;
    }

    public Map<String, String> getFormParams() {
        return formParams;
    }

    public FHRequest setFormParams(Map<String, String> formParams) {
        this.formParams = formParams;
        return this;
    }

    public boolean isNeedSession() {
        return needSession;
    }

    public FHRequest setNeedSession(boolean needSession) {
        this.needSession = needSession;
        return this;
    }

    /**
     * Writes the same field as setSocketType.
     */
    public FHRequest setWebSocketApiType(FHSocketType socketType) {
        this.socketType = socketType;
        return this;
    }

    public FHSocketType getSocketType() {
        return socketType;
    }

    public FHRequest setSocketType(FHSocketType socketType) {
        this.socketType = socketType;
        return this;
    }

    public boolean isNeedOpenLogin() {
        return needOpenLogin;
    }

    public FHRequest setNeedOpenLogin(boolean needOpenLogin) {
        this.needOpenLogin = needOpenLogin;
        return this;
    }
}
