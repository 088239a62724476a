/*
 * Numeric error codes, with a lookup from a received number back to its constant.
 */
package com.telmerex.mobile.sdk.model;

public enum ErrorCode {

	OK(0),
	GENERAL_ERROR(1),

	INVALID_BACKEND_PARAMETERS(10),
	UNKNOWN_OPERATION(20),
	INVALID_RESPONSE(21),
	HTTP_NETWORK_PROBLEM(30),

	HTTP_TIMEOUT(31),
	HTTP_SSL_PROBLEM(32),
	HTTP_SSL_PINNING(33);

	private int code;

	private ErrorCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Maps a number to its constant through the switch; every unlisted number falls to
	 * GENERAL_ERROR, so fromCode(1) and fromCode(99) both return GENERAL_ERROR.
	 */
	public static ErrorCode fromCode(int data) {

		switch (data) {
			case 0: {
				return OK;
			}
			case 10: {
				return INVALID_BACKEND_PARAMETERS;
			}
			case 20: {
				return UNKNOWN_OPERATION;
			}
			case 21: {
				return INVALID_RESPONSE;
			}
			case 30: {
				return HTTP_NETWORK_PROBLEM;
			}
			case 31: {
				return HTTP_TIMEOUT;
			}
			case 32: {
				return HTTP_SSL_PROBLEM;
			}
			case 33: {
				return HTTP_SSL_PINNING;
			}
			default: {
				return GENERAL_ERROR;
			}
		}
	}
}
