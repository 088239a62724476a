/*
 * Receives the ValueResult of an extension request from SqlTask.
 */
package com.taobao.android.alivfsdb;

public interface ExtResultListener {
	void onExtResult(ValueResult vr);
}
