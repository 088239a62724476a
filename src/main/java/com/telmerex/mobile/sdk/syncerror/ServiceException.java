/*
 * StatusException subtype carrying an SdkStatus and optionally its cause; the network and sync
 * code throws it to report failures.
 */
package com.telmerex.mobile.sdk.syncerror;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.StatusException;

public final class ServiceException extends StatusException {

	public ServiceException(SdkStatus status) {
		super(status);
	}

	public ServiceException(SdkStatus status, Throwable cause) {
		super(status, cause);
	}

}
