// Stand-in for the API gateway client SDK's reply: status code, status message, headers and body.
package com.alibaba.cloudapi.sdk.c;

import java.util.List;
import java.util.Map;

public class e {

    private final int code;
    private final String message;
    private final Map<String, List<String>> headers;
    private final byte[] body;

    public e(int code, String message, Map<String, List<String>> headers, byte[] body) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    public byte[] a() {
        return body;
    }

    public Map<String, List<String>> b() {
        return headers;
    }

    public int c() {
        return code;
    }

    public String d() {
        return message;
    }
}
