/*
 * Holds one tag and a private copy of its value bytes, as built by TlvStream; getValue returns a
 * copy so callers cannot change the stored bytes.
 */
package com.telmerex.mobile.sdk.transport;

public class TlvElement
{
	private int tag;
	private byte[] value;
	
	public TlvElement(int tag, byte[] data)
	{
		this.tag = tag;
		int totalLength = 2 + data.length;

		this.value = new byte[data.length];
		byte[] result = new byte[totalLength];

		System.arraycopy(data, 0, this.value, 0, data.length);
		
		result[0] = (byte)(this.tag & 0xFF);
		result[1] = (byte)(this.value.length & 0xFF);

		System.arraycopy(data, 0, result, 2, data.length);
	}
	
	public int getTag()
	{
		return tag;
	}
	
	public int getLength()
	{
		return value.length;
	}
	
	public byte[] getValue()
	{
		return value.clone();
	}
}
