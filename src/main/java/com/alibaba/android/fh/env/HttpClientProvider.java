package com.alibaba.android.fh.env;

import com.alibaba.android.fh.dns.HttpDnsManager;

import okhttp3.Dns;

public class HttpClientProvider implements com.alibaba.android.fh.protocol.HttpClientProvider {
    @Override
    public Dns getClient() {
        // Every call returns the shared HttpDnsManager instance as the OkHttp client's Dns.
        return HttpDnsManager.getInstance();
    }
}
