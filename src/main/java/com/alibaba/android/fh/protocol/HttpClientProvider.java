package com.alibaba.android.fh.protocol;

import okhttp3.Dns;

/**
 * Supplies the shared Dns that the HTTP client resolves hosts with.
 */
public interface HttpClientProvider {
    Dns getClient();
}
