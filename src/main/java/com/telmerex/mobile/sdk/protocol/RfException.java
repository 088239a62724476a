/*
 * Checked exception pairing an ErrorCode with its detail message, so callers can branch on the
 * code instead of the text.
 */
package com.telmerex.mobile.sdk.protocol;

import com.telmerex.mobile.sdk.types.ErrorCode;

public class RfException extends Exception
{
	private ErrorCode errorCode;
	
	public RfException(ErrorCode errorCode, String detailMessage)
	{
		super(detailMessage);
		this.errorCode = errorCode;
	}
	
	public ErrorCode getErrorCode()
	{
		return errorCode;
	}
}
