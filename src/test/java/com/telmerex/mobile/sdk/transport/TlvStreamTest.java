/*
 * Checks TlvStream. Elements written with encode and encodeInt are found by tag after load, and
 * each find starts again from the front of the loaded data. A missing tag, a length running past
 * the data, or a find before any load must raise TlvException.
 */
package com.telmerex.mobile.sdk.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class TlvStreamTest {

    @Test
    public void encodedElementsAreFoundByTag() throws Exception {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(TlvStream.encode(0x81, new byte[] {1, 2, 3}));
        // 0x1234 is stored as two big-endian bytes, as the assertion below shows.
        frame.write(TlvStream.encodeInt(0x82, 0x1234));
        // A zero-length element must still be found, with length 0.
        frame.write(TlvStream.encode(0x83, new byte[0]));

        TlvStream stream = new TlvStream();
        stream.load(frame.toByteArray());

        TlvElement number = stream.find(0x82);
        assertEquals(0x82, number.getTag());
        assertArrayEquals(new byte[] {0x12, 0x34}, number.getValue());
        // every search starts again at the front
        assertArrayEquals(new byte[] {1, 2, 3}, stream.find(0x81).getValue());
        assertEquals(0, stream.find(0x83).getLength());
    }

    @Test(expected = TlvException.class)
    public void missingTagRunsOffTheEnd() throws Exception {
        TlvStream stream = new TlvStream();
        // Only tag 0x01 is present, so the search for 0x02 runs to the end.
        stream.load(TlvStream.encode(0x01, new byte[] {9}));
        stream.find(0x02);
    }

    @Test(expected = TlvException.class)
    public void lengthBeyondTheDataIsRefused() throws Exception {
        TlvStream stream = new TlvStream();
        // The declared length exceeds the bytes that follow the header.
        stream.load(new byte[] {0x01, 0x05, 0x00});
        stream.find(0x01);
    }

    @Test(expected = TlvException.class)
    public void nothingLoadedIsRefused() throws Exception {
        new TlvStream().find(0x01);
    }
}
