/*
 * Turns a byte array back into the Java object it holds; any failure while reading, such as a bad
 * stream or an unknown class, becomes a single DeserializeException that wraps the cause.
 */
package com.telmerex.mobile.sdk.codec;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/**
 * Reads values the legacy store wrote with Java object serialization.
 */
public final class ObjectSerializer {

    private ObjectSerializer() {
    }

    public static Object deserialize(byte[] data) throws DeserializeException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            throw new DeserializeException(e);
        }
    }
}
