package com.telmerex.mobile.sdk.codec;

/**
 * Thrown when bytes do not hold a serialized Java object.
 */
public class DeserializeException extends Exception {

    /**
     * Wraps whatever ObjectSerializer.deserialize caught, kept as the cause.
     */
    public DeserializeException(Throwable cause) {
        super(cause);
    }
}
