/*
 * Signals SQLite-layer failures as a StoreException subtype, built from a message, a message plus
 * cause, or a cause alone.
 */
package com.telmerex.mobile.sdk.database;

public class DatabaseException  extends StoreException
 {

	public DatabaseException(String detailMessage) {
		super(detailMessage);

	}

	public DatabaseException(String detailMessage, Throwable cause) {
		super(detailMessage, cause);

	}

	public DatabaseException(Throwable cause) {
		super(cause);

	}
	

}
