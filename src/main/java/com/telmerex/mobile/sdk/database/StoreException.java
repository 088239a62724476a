package com.telmerex.mobile.sdk.database;

/**
 *
 * Exception wrapper for store classes.
 * @file StoreException.java
 */


public class StoreException extends Exception {

	public StoreException(String error) {
		super(error);
	}

	public StoreException(String error, Throwable cause) {
		super(error, cause);
	}

	public StoreException(Throwable cause) {
		super(cause);
	}

}
