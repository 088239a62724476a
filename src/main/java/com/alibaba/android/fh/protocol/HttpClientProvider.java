package com.alibaba.android.fh.protocol;

import okhttp3.o;

/**
 * Supplies the shared HTTP client instance that callers send requests with.
 */
public interface HttpClientProvider {
    o getClient();
}
