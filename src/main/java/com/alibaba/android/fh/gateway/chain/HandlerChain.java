/*
 * Runs a pending request through handlers in insertion order, optionally starting from the first
 * one whose name matches, until one returns null or STOP.
 */
package com.alibaba.android.fh.gateway.chain;

import android.text.TextUtils;

import com.alibaba.android.fh.gateway.PendingRequest;

import java.util.LinkedList;
import java.util.List;

/**
 * 责任链
 */
public class HandlerChain implements Dispatcher {

  /**
   * Run order for dispatch; the constructor puts the two built-in handlers first.
   */
  protected final List<Handler2> handlers;

  protected final List<NamedHandler> namedHandlers;

  public HandlerChain() {
    this.handlers = new LinkedList<Handler2>();
    this.namedHandlers = new LinkedList<NamedHandler>();

    // default handlers
    PassThroughHandler passThroughHandler = new PassThroughHandler();
    DefaultHandler defaultHandler = new DefaultHandler();
    addHandler(defaultHandler);
    addHandler(passThroughHandler);

    addNamedHandler(passThroughHandler);
    addNamedHandler(defaultHandler);
  }

  public void addHandler(Handler2 handler) {
    handlers.add(handler);
  }

  public void addNamedHandler(NamedHandler namedHandler) {
    namedHandlers.add(namedHandler);
  }

  @Override
  public String dispatch(String handlerName, PendingRequest pendingRequest) {
    // With no name, every handler runs; otherwise handlers are skipped until one's getName equals
    // handlerName, and from then on all later ones run.
    boolean pass = true;
    if (!TextUtils.isEmpty(handlerName)) {
      pass = false;
    }

    for (Handler2 handler : handlers) {
      if (!pass) {
        if (handlerName.equals(handler.getName())) {
          pass = true;
        } else {
          continue;
        }
      }
      String ret = handler.handle(pendingRequest);
      if (ret == null || "STOP" == ret) { return "STOP"; }
    }
    // Also returned when a name matched no handler, so nothing ran.
    return "CONTINUE";
  }
}
