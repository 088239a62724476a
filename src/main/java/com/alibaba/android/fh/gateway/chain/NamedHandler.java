/*
 * Named handler type; it adds nothing beyond getName from NameProvider.
 */
package com.alibaba.android.fh.gateway.chain;

public interface NamedHandler extends NameProvider {

}
