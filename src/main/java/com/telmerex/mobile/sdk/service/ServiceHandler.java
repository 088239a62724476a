/*
 * An exception type carrying an SdkStatus, which it passes unchanged to StatusException.
 */
package com.telmerex.mobile.sdk.service;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.StatusException;

public class ServiceHandler extends StatusException {

	public ServiceHandler(final SdkStatus status) {
		super(status);
	}
}
