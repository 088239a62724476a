// Stand-in for the API gateway client SDK's HTTP methods; the *_FORM ones send their body params
// as a url-encoded form.
package com.alibaba.cloudapi.sdk.enums;

public enum HttpMethod {
    GET("GET"), POST_FORM("POST"), PUT_FORM("PUT"), PATCH_FORM("PATCH"), DELETE("DELETE");

    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
