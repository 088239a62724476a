package com.telmerex.mobile.sdk.core;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.SdkStatusException;

/**
 * Listener interface for file deployment, removal, request and rejection events.
 */
public interface FileEventListener {

	/**
	 * Called when deployment has completed.
	 *
	 * @param sdkStatus
	 *            the status of the operation
	 */
	void onDeployed(SdkStatus sdkStatus);

	/**
	 * Called if deployment has failed.
	 *
	 * @param sdkStatus
	 *            the status of the operation
	 * @param fileName
	 *            the name of the file
	 */
	void onDeployFailed(SdkStatus sdkStatus, String fileName);

	/**
	 * Called when removal has completed.
	 *
	 * @param sdkStatus
	 *            the status of the operation
	 */
	void onRemoved(SdkStatus sdkStatus);

	/**
	 * Called when removal has failed.
	 *
	 * @param sdkStatus
	 *            the status of the operation
	 * @param fileName
	 *            the name of the file
	 */
	void onRemoveFailed(SdkStatus sdkStatus, String fileName) throws SdkStatusException;

	/**
	 * Called if a file has been requested.
	 *
	 * @param sdkStatus
	 *            the status of the operation
	 */
	void onRequested(SdkStatus sdkStatus);

	/**
	 * Called if a file has been rejected.
	 *
	 * @param sdkStatus
	 *            the status of the operation
	 */
	void onRejected(SdkStatus sdkStatus);

}
