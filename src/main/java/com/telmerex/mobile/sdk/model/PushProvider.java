package com.telmerex.mobile.sdk.model;

/**
 * Defines the providers for push notifications.
 */
public enum  PushProvider {
	/**
	 * APPLE stores "APN", so its stored value differs from the constant name.
	 */
	NONE("NONE"),
	GCM("GCM"),
	FCM("FCM"),
	APPLE("APN");

	private String value;

	private PushProvider(String s) {
		value = s;
	}
}
