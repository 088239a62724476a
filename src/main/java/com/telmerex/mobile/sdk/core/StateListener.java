package com.telmerex.mobile.sdk.core;

import com.telmerex.mobile.sdk.error2.SdkStatus;

/**
 * Listener interface for start and stop results.
 */
public interface StateListener {

	/**
	 * Called with the result of a start.
	 *
	 * @param sdkStatus
	 *            contains the descriptive result data of this callback.
	 */
	void onStart(SdkStatus sdkStatus);

	/**
	 * Called with the result of a stop.
	 *
	 * @param sdkStatus
	 *            contains the descriptive result data of this callback.
	 */
	void onStop(SdkStatus sdkStatus);
	
}
