package com.alibaba.android.fh.env;

import com.alibaba.android.fh.dns.HttpDnsManager;

import okhttp3.o;

public class HttpClientProvider implements com.alibaba.android.fh.protocol.HttpClientProvider {
    @Override
    public o provide() {
        // Every call returns the shared HttpDnsManager instance as the OkHttp client.
        return HttpDnsManager.getInstance();
    }
}
