/*
 * Unnamed handler returning CONTINUE for every request; its null name means dispatch never starts
 * from it.
 */
package com.alibaba.android.fh.gateway.chain;

import com.alibaba.android.fh.gateway.PendingRequest;

public class PassThroughHandler implements NamedHandler, Handler2 {

  @Override
  public String getName() {
    return null;
  }

  @Override
  public String handle(PendingRequest pendingRequest) {
    return "CONTINUE";
  }
}
