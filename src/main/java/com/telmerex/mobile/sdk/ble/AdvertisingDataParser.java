/*
 * Walks raw BLE advertising data as a sequence of records, each made of a length byte that counts
 * the type byte plus the payload, then the type byte, then the payload. It remembers where the
 * type 0x07 and type 0x01 payloads sit. load copies the bytes into a little-endian buffer and
 * parses them at once. hasUuid and getServiceUuid then read back from that buffer by the stored
 * offset, so they depend on an earlier load.
 */
package com.telmerex.mobile.sdk.ble;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public final class AdvertisingDataParser
{

    /**
     * advertisement data buffer
     */
    private ByteBuffer buffer = null;

    /**
     * Short.MAX_VALUE in an offset marks that no record of that type was found in the last load.
     */
    private int shortNameOffset = Short.MAX_VALUE;
    private int shortNameLength = Short.MAX_VALUE;
    private int uuidOffset = Short.MAX_VALUE;
    private int uuidLength = Short.MAX_VALUE;


    /**
     * Constructor
     */
    public AdvertisingDataParser()
    {
    }

    /**
     * Load the advertising data and parse it
     *
     * @param data the advertising data to load
     */
    public void load(byte data[])
    {
        // Only the offsets are reset; stale lengths do no harm because hasUuid tests the offset
        // first.
        this.shortNameOffset = Short.MAX_VALUE;
        this.uuidOffset = Short.MAX_VALUE;

        this.buffer = ByteBuffer.allocateDirect(data.length);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.buffer.put(data);
        ((Buffer) this.buffer).flip();

        this.parseRecords();
    }

    public boolean hasUuid()
    {
        // Exactly one 128-bit UUID is required: a 0x07 record with length byte 17 gives uuidLength
        // 16 and passes, while one listing two UUIDs (length byte 33, uuidLength 32) is rejected.
        return ((this.uuidOffset != Short.MAX_VALUE) && (this.uuidLength == 16) && (this.buffer != null));
    }

    public final UUID getServiceUuid()
    {
        UUID uuid = null;

        if (hasUuid())
        {
            ((Buffer) this.buffer).position(this.uuidOffset);
            // The payload is little-endian, so the low half of the UUID comes first.
            long lsb = this.buffer.getLong();
            long msb = this.buffer.getLong();

            uuid = new UUID(msb, lsb);
        }
        return uuid;
    }

    private void parseRecords()
    {
        while (this.buffer.hasRemaining())
        {
            int len = buffer.get() & 0xFF;
            // A zero length, or one running past the end, stops parsing and keeps what was found
            // so far.
            if ((len == 0) || (len > this.buffer.remaining()))
            {
                break;
            }
            byte type = buffer.get();
            int curPos = this.buffer.position();
            // 0x07: complete list of 128-bit service UUIDs
            if (type == 0x07)
            {
                this.uuidOffset = curPos;
                this.uuidLength = len - 1;
                ((Buffer) this.buffer).position((curPos + len) - 1);
            }
            else if (type == 0x01)
            {
                this.shortNameOffset = curPos;
                this.shortNameLength = len - 1;
                ((Buffer) this.buffer).position((curPos + len) - 1);
            }
            else if (type == 0x00)
            {
                break;
            }
            else
            {
                ((Buffer) this.buffer).position((curPos + len) - 1);
            }
        }
    }
}
