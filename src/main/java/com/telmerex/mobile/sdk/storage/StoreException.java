/*
 * Checked storage failure built from either a cause or a message.
 */
package com.telmerex.mobile.sdk.storage;

public class StoreException extends Exception {
	public StoreException(Throwable cause){
		super(cause);
	}
	public StoreException(String msg){
		super(msg);
	}
}
