package com.telmerex.mobile.sdk.database;

/**
 *
 * Common definitions for various byte based constants
 * @file ByteConstants.java
 */

final class ByteConstants {

	static final byte[] EMPTY_KEY = { };

	static final byte[] EMPTY_IV = { };

	static final byte[] ZERO_BLOCK = { 0x00, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00 };

}
