/*
 * Known system parameter names; ProjectParam matches JSON names against these constant names and
 * checks each one's expected value kind.
 */
package com.telmerex.mobile.sdk.model;

/**
 * Enumeration for all well-known system parameters.
 */
public enum SystemParamName {

	displayName("displayName"),
	icon("icon"),
	description("description"),
	vcp("vcp"),

	rfInterfaceBleEnabled("rfInterfaceBleEnabled"),

	rfInterfaceHceEnabled("rfInterfaceHceEnabled");

	private String key;

	SystemParamName(String key) {
		this.key = key;
	}

}
