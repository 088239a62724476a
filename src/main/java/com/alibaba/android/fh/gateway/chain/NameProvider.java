/*
 * Supplies the name that dispatch compares against when picking a starting handler.
 */
package com.alibaba.android.fh.gateway.chain;

public interface NameProvider {

  String getName();
}
