// Stand-in for the API gateway client SDK's request: method, path with [name] placeholders, and the
// headers and params in the positions the caller gives them.
package com.alibaba.cloudapi.sdk.c;

import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.ParamPosition;
import com.alibaba.cloudapi.sdk.enums.WebSocketApiType;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class d {

    private final HttpMethod method;
    private final String path;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> formParams = new LinkedHashMap<>();
    private final Map<String, String> pathParams = new LinkedHashMap<>();
    private final Map<String, String> queryParams = new LinkedHashMap<>();
    private WebSocketApiType webSocketApiType;

    public d(HttpMethod method, String path) {
        this.method = method;
        this.path = path;
    }

    public HttpMethod getMethod() {
        return method;
    }

    /**
     * Adds a header.
     */
    public void a(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Adds a param; a HEAD param is sent as a header.
     */
    public void a(String name, String value, ParamPosition position, boolean required) {
        switch (position) {
            case HEAD:
                headers.put(name, value);
                break;
            case BODY:
                formParams.put(name, value);
                break;
            case PATH:
                pathParams.put(name, value);
                break;
            default:
                queryParams.put(name, value);
                break;
        }
    }

    public Map<String, String> b() {
        return headers;
    }

    public Map<String, String> i() {
        return formParams;
    }

    public Map<String, String> g() {
        return pathParams;
    }

    public Map<String, String> h() {
        return queryParams;
    }

    /**
     * The path with its placeholders filled and the query params added to any query it holds.
     */
    public String f() {
        String filled = path;
        for (Map.Entry<String, String> param : pathParams.entrySet()) {
            filled = filled.replace("[" + param.getKey() + "]", param.getValue());
        }
        HttpUrl.Builder url = HttpUrl.get("http://localhost" + filled).newBuilder();
        for (Map.Entry<String, String> param : queryParams.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        HttpUrl built = url.build();
        return built.encodedPath() + (built.encodedQuery() == null ? "" : "?" + built.encodedQuery());
    }

    public String j() {
        return path;
    }

    public void a(WebSocketApiType webSocketApiType) {
        this.webSocketApiType = webSocketApiType;
    }

    public WebSocketApiType n() {
        return webSocketApiType;
    }
}
