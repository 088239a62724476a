/*
 * Checked exception that does nothing but wrap an underlying cause.
 */
package com.telmerex.mobile.sdk.serialization;

@SuppressWarnings("serial")
public class CodecException extends Exception {
	
	public CodecException(Throwable cause) {
		super (cause);
	}
}
