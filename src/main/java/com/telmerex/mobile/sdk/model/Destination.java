/*
 * Enumeration of message destinations; MessageNormalizer rejects UNKNOWN and adds fields for
 * LCPROJ.
 */
package com.telmerex.mobile.sdk.model;

public enum  Destination {
	UNKNOWN("UNKNOWN"),
	LCMOB("LCMOB"),
	LCPROJ("LCPROJ");

	private String value;

	private Destination(String s) {
		value = s;
	}
}
