/*
 * Process-wide HTTP client: the eagerly created instance configures its builder with Scheme.HTTP
 * and 5000L before the parent init, and logs each request's f() value under the configured log
 * prefix before delegating the send.
 */
package com.alibaba.android.fh.gateway.client;

import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.utils.LogUtils;
import com.alibaba.cloudapi.sdk.c.h;
import com.alibaba.cloudapi.sdk.enums.Scheme;

public class HttpClient extends com.alibaba.cloudapi.sdk.a.b {
    static HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    @Override
    public void init(h builder) {
        builder.a(Scheme.HTTP);
        builder.a(5000L);
        super.init(builder);
    }

    @Override
    protected void sendAsyncRequest(com.alibaba.cloudapi.sdk.c.d request, com.alibaba.cloudapi.sdk.c.a callback) {
        LogUtils.log(FHClient.config.logPrefix + request.f());
        super.sendAsyncRequest(request, callback);
    }
}
