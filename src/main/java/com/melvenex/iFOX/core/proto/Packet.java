/*
 * Base for outgoing packets: subclasses build a DataBuffer in encode and parse one in decode, and
 * getBytes returns the encoded backing array.
 */
package com.melvenex.iFOX.core.proto;

import com.melvenex.iFOX.core.packet.DataBuffer;
import com.melvenex.iFOX.core.packet.Header;

import java.nio.charset.Charset;

public abstract class Packet
{
	protected Header header;
	protected byte[] bytes;
	
	public static byte[] getUtf8Bytes(String inputString)
	{
		// A null string gives null rather than an empty array.
		if (inputString == null)
			return null;
		return inputString.getBytes(Charset.forName("utf8"));
	}
	
	public abstract DataBuffer encode();

	public abstract void decode(DataBuffer buf);

	public byte[] getBytes()
	{
		return encode().array();
	}
}
