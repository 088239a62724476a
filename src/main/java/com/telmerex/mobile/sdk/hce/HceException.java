package com.telmerex.mobile.sdk.hce;

/**
 * This exception will be thrown if something went wrong during using the HCE Library
 */
public class HceException extends Exception {

    /**
     * Thrown for HCE failures; also wraps lower-level library exceptions.
     */
    public HceException(String text) {
        super(text);
    }

    public HceException(String text, Throwable cause) {
        super(text, cause);
    }

    public HceException(Throwable cause) {
        super(cause);
    }

}
