/*
 * One step of the chain: processes a pending request and returns a status string.
 */
package com.alibaba.android.fh.gateway.chain;

import com.alibaba.android.fh.gateway.PendingRequest;

/**
 * 责任链Handler
 */
public interface Handler2 extends NameProvider {

  String handle(PendingRequest pendingRequest);
}
