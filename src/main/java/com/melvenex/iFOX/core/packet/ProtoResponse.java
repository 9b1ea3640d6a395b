/*
 * Response holder carrying a protocol Header for subclasses.
 */
package com.melvenex.iFOX.core.packet;

public class ProtoResponse
{
	protected Header header;

	public Header getHeader()
	{
		return header;
	}

	public void setHeader(Header header)
	{
		this.header = header;
	}
}
