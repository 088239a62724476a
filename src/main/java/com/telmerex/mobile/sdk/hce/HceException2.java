/*
 * Wraps a caught Throwable as an HceException, keeping it as the cause.
 */
package com.telmerex.mobile.sdk.hce;

public class HceException2 extends HceException {
    public HceException2(Throwable cause) {
        super(cause);
    }
}
