/*
 * Callback without arguments; SqlTask registers it as a cursor close hook.
 */
package com.taobao.android.alivfsdb;

public interface SuccessListener {
	void onSuccess();
}
