// Stand-in for the API gateway client SDK's schemes, with the URL prefix each one uses.
package com.alibaba.cloudapi.sdk.enums;

public enum Scheme {
    HTTP("http://"), HTTPS("https://"), WEBSOCKET("ws://");

    private final String value;

    Scheme(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
