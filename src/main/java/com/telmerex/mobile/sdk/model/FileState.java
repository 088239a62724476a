/*
 * File lifecycle states; each value string equals its constant name, which FileInfo relies on when
 * reading a state back through valueOf.
 */
package com.telmerex.mobile.sdk.model;

public enum  FileState {
	deployed("deployed"),
	available("available"),
	removed("removed"),
	deployInProgress("deployInProgress"),
	removeInProgress("removeInProgress"),

	rejected("rejected"),
	requestAdd("requestAdd"),
	requestRemove("requestRemove");

	private String value;

	private FileState(String s) {
		value = s;
	}

	public String getValue() { return value; }
}
