/*
 * Checks Serializer's byte conversions. Long, int, boolean and string values survive a round trip,
 * and ints use four big-endian bytes. Wrong input lengths or null text raise SerializationError,
 * whose error info carries CORE_ERROR.
 */
package com.telmerex.mobile.sdk.serialization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telmerex.mobile.sdk.error2.SdkStatus;

import org.junit.Test;

public class SerializerTest {

    @Test
    public void valuesSurviveTheirByteForm() {
        // Long.MIN_VALUE has only the sign bit set, so it checks that the sign survives.
        assertEquals(Long.MIN_VALUE, Serializer.toLong(Serializer.toBytesLong(Long.MIN_VALUE)));
        assertEquals(-70, Serializer.toInt(Serializer.toBytesInt(-70)));
        assertTrue(Serializer.toBoolean(Serializer.toBytesBoolean(true)));
        assertFalse(Serializer.toBoolean(Serializer.toBytesBoolean(false)));
        assertEquals("Zimmer 12 \u00e4", Serializer.toStringValue(Serializer.toBytesString("Zimmer 12 \u00e4")));
        // 258 is 0x0102, so its four big-endian bytes are 0, 0, 1, 2.
        assertArrayEquals(new byte[] {0, 0, 1, 2}, Serializer.toBytesInt(258));
    }

    @Test
    public void booleanIsTrueOnlyForOneAndFalseWithoutBytes() {
        // Null bytes read as false, as does any single byte other than 1. An empty array, however,
        // is an error.
        assertFalse(Serializer.toBoolean(null));
        assertFalse(Serializer.toBoolean(new byte[] {2}));
        expectError(() -> Serializer.toBoolean(new byte[0]));
    }

    @Test
    public void wrongLengthsAndNullTextAreSerializationErrors() {
        // An int needs exactly four bytes, so eight are refused; likewise a long refuses four.
        SerializationError e = expectError(() -> Serializer.toInt(new byte[8]));
        assertEquals(SdkStatus.Code.CORE_ERROR, e.getErrorInfo().getStatusCode());
        expectError(() -> Serializer.toLong(new byte[4]));
        expectError(() -> Serializer.toBytesString(null));
        expectError(() -> Serializer.toStringValue(null));
    }

    /**
     * Runs the call and returns the SerializationError it throws. Any other exception propagates
     * and fails the test.
     */
    private static SerializationError expectError(Runnable call) {
        try {
            call.run();
        } catch (SerializationError e) {
            return e;
        }
        fail("SerializationError expected");
        return null;
    }
}
