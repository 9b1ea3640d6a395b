package com.melvenex.iFOX.core.packet;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

import java.nio.charset.Charset;

/**
 * Big-endian buffer over a Netty ChannelBuffer. The no-argument and sized buffers grow as needed.
 * Reads consume bytes from the front; array() copies the unread bytes without consuming them.
 */
public class DataBuffer
{
	private ChannelBuffer buffer;

	public DataBuffer()
	{
		buffer = ChannelBuffers.dynamicBuffer();
	}

	public DataBuffer(int length)
	{
		buffer = ChannelBuffers.dynamicBuffer(length);
	}

	/**
	 * Wraps a received frame as it is.
	 */
	public DataBuffer(ChannelBuffer buffer)
	{
		this.buffer = buffer;
	}

	public ChannelBuffer getOrignalBuffer()
	{
		return buffer;
	}

	public byte[] array()
	{
		byte[] bytes = new byte[buffer.readableBytes()];
		buffer.getBytes(buffer.readerIndex(), bytes);
		return bytes;
	}

	public int readableBytes()
	{
		return buffer.readableBytes();
	}

	public byte readByte()
	{
		return buffer.readByte();
	}

	public short readShort()
	{
		return buffer.readShort();
	}

	public int readInt()
	{
		return buffer.readInt();
	}

	public byte[] readBytes(int length)
	{
		byte[] bytes = new byte[length];
		buffer.readBytes(bytes);
		return bytes;
	}

	public void writeByte(int value)
	{
		buffer.writeByte(value);
	}

	public void writeShort(short value)
	{
		buffer.writeShort(value);
	}

	public void writeInt(int value)
	{
		buffer.writeInt(value);
	}

	public void writeBytes(byte[] bytes)
	{
		buffer.writeBytes(bytes);
	}

	/**
	 * Written as a 4-byte length followed by the UTF-8 bytes, the same layout as the token in a
	 * packet body.
	 */
	public void writeString(String str)
	{
		byte[] bytes = str.getBytes(Charset.forName("utf8"));
		buffer.writeInt(bytes.length);
		buffer.writeBytes(bytes);
	}

	/**
	 * Appends the unread bytes of inBuffer, which are consumed there.
	 */
	public void writeDataBuffer(DataBuffer inBuffer)
	{
		buffer.writeBytes(inBuffer.getOrignalBuffer());
	}
}
