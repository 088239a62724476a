/*
 * Parses and builds TLV records that use a one-byte tag and a one-byte length. load copies the
 * bytes into a direct big-endian buffer. find rewinds that buffer and reads records in order until
 * a tag matches, so every search starts at the front and the first match wins. Reading past the
 * end surfaces as a TlvException that wraps the underflow. encode and encodeInt are static
 * builders that do not use the loaded buffer.
 */
package com.telmerex.mobile.sdk.transport;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TlvStream
{
	private ByteBuffer buffer = null;
	
	public void load(byte[] data) throws TlvException
	{
		if(data == null)
		{
			throw new TlvException("Stream is not valid");
		}
		
		buffer = ByteBuffer.allocateDirect(data.length);
		buffer.order(ByteOrder.BIG_ENDIAN); //This is AFAIK the default, but setting it explicitly anyway.
		// After put the position sits at the end, so nothing can be read until find rewinds the
		// buffer.
		buffer.put(data);
	}
	
	public TlvElement find(int tag) throws TlvException
	{
		if(buffer == null)
		{
			throw new TlvException("TlvStream not initialized.");
		}

		//Problem here is that this buffer can only hold one stream. So the next command will need to set new bytes...
		((Buffer) buffer).rewind();
		TlvElement next = null;
		// Example: with {0x01, 0x01, 0xAA, 0x02, 0x00}, find(2) skips tag 1 and returns tag 2 with
		// an empty value; find(3) runs off the end and throws.
		do
		{
			next = next();
		}while (next.getTag() != tag);

		return next;
	}
	
	public static byte[] encode(int tag, byte[] data)
	{
		byte res[] = new byte[2 + data.length];

		res[0] = (byte)(tag & 0xFF);
		// The length byte holds data.length modulo 256, so only values up to 255 bytes read back
		// correctly through next.
		res[1] = (byte)(data.length & 0xFF);

		System.arraycopy(data, 0, res, 2, data.length);

		return res;
	}

	public static byte[] encodeInt(int tag, int val)
	{
		// Writes a fixed two-byte big-endian value; for example, tag 0x10 and val 0x1234 give
		// {0x10, 0x02, 0x12, 0x34}, and bits above 16 are dropped.
		byte res[] = new byte[4];

		res[0] = (byte)(tag & 0xFF);
		res[1] = (byte)0x02;
		res[2] = (byte)((val >> 8) & 0xFF);
		res[3] = (byte)(val & 0xFF);

		return res;
	}

	private TlvElement next() throws TlvException
	{
		try
		{
			// Masking makes tag and length unsigned, so a length byte of 0xC8 reads as 200 rather
			// than -56.
			int tag = buffer.get() & 0xFF;
			int length = buffer.get() & 0xFF;
			byte[] value = new byte[length];
			buffer.get(value, 0, length);
		
			TlvElement element = new TlvElement(tag, value);
			return element;
		}
		catch (BufferUnderflowException bufe)
		{
			throw new TlvException(bufe);
		}
	}
}
