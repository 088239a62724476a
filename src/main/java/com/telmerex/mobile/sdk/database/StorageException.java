/*
 * Signals record-storage failures as a StoreException subtype. Its three constructors take a
 * message, a message with a cause, or only a cause.
 */
package com.telmerex.mobile.sdk.database;

public class StorageException extends StoreException
 {

	  public StorageException(String detailMessage) {
		    super(detailMessage);
		  }

		  public StorageException(String detailMessage, Throwable cause) {
			    super(detailMessage, cause);
			  }

		  public StorageException(Throwable cause) {
			    super(cause);
			  }
}
