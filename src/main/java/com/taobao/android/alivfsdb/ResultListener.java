/*
 * Receives a request's Result when no extension listener takes it.
 */
package com.taobao.android.alivfsdb;

public interface ResultListener {
	void onResult(Result result);
}
