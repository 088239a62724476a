package com.telmerex.mobile.sdk.model;

/**
 * The plugin types supported by the SDK.
 */
public enum  PluginType {
	/**
	 * PL1 is the only plugin and the default target of a new FileRecord.
	 */
	PL1("PL1");

	private String value;

	private PluginType(String s) {
		value = s;
	}
}
