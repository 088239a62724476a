/*
 * Message sources; MessageNormalizer rejects UNKNOWN and reads an instance id for MOB.
 */
package com.telmerex.mobile.sdk.model;

public enum Source {
	UNKNOWN("UNKNOWN"),
	MOB("MOB"),
	HOST("HOST");

	private String value;

	private Source(String s) {
		value = s;
	}
}
