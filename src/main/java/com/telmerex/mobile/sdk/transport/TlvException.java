/*
 * Reports TLV stream failures, with either a message or a wrapped cause.
 */
package com.telmerex.mobile.sdk.transport;

public class TlvException extends Exception
{
	public TlvException(String description)
	{
		super(description);
	}

	public TlvException(Throwable cause)
	{
		super(cause);
	}
	
}
