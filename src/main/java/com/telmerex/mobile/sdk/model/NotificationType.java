/*
 * Notification channels, each constant storing its own name as its value.
 */
package com.telmerex.mobile.sdk.model;

/**
 * The supported notification types.
 */
public enum  NotificationType {
	EMAIL("EMAIL"),
	SMS("SMS"),
	NONE("NONE");

	private String value;

	private NotificationType(String s) {
		value = s;
	}
}
