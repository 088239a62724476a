/*
 * Queue entry pairing a request with the callback and performance reporter that answer it once
 * login ends.
 */
package com.alibaba.android.fh.gateway;

import com.alibaba.android.fh.network.NetworkPerfReporter;

public class PendingRequest {
    public FHRequest request;
    public ResponseCallback callback;
    public NetworkPerfReporter errorListener;

    public PendingRequest(FHRequest request) {
        this.request = request;
    }
}
