/*
 * Contract that takes a handler name and a pending request and returns a status string.
 */
package com.alibaba.android.fh.gateway.chain;

import com.alibaba.android.fh.gateway.PendingRequest;

/**
 * 分发接口
 */
public interface Dispatcher {

  String dispatch(String handlerName, PendingRequest pendingRequest);
}
