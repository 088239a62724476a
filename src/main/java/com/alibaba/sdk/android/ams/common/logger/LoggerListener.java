/*
 * Callback contract that receives every AmsLogger call, split by level, with the logger's tag,
 * message, optional throwable and code.
 */
package com.alibaba.sdk.android.ams.common.logger;

public interface LoggerListener {

	public void d(String TAG, String msg, Throwable e, int code);

	public void e(String TAG, String msg, Throwable e, int code);

	public void i(String TAG, String msg, Throwable e, int code);

	public void w(String TAG, String msg, Throwable e, int code);

}
