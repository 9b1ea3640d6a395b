/*
 * Request holder carrying a single public protocol Header.
 */
package com.melvenex.iFOX.core.packet;

public class ProtoRequest
{
	public Header mHeader;

	public Header getHeader()
	{
		return mHeader;
	}

	public void setHeader(Header header)
	{
		mHeader = header;
	}
}
