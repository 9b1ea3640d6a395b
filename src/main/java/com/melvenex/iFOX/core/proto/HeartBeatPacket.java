/*
 * Keep-alive packet on service 3, command 1, for a given user. It has no body, so what goes on the
 * wire is only the 18-byte header, and decoding refills the same header object.
 */
package com.melvenex.iFOX.core.proto;

import com.melvenex.iFOX.core.packet.DataBuffer;
import com.melvenex.iFOX.core.packet.DefaultHeader;
import com.melvenex.swapshop.library.log.Log;

public class HeartBeatPacket extends Packet
{
	public HeartBeatPacket(int userId)
	{
		super();
		header = new DefaultHeader(3, 1, userId);
	}
	
	@Override
	public DataBuffer encode()
	{
		// a heartbeat is a bare 18-byte header
		header.setLength(18);
		return header.encode();
	}

	/**
	 * Same bytes as getBytes inherited from Packet.
	 */
	public byte[] getByte()
	{
		return encode().array();
	}
	
	@Override
	public void decode(DataBuffer buf)
	{
		if (buf == null)
			return;
		
		try
		{
			header.decode(buf);
		}
		catch (Exception e)
		{
			Log.e("HeartBeatPacket#decode#" + e.getMessage());
		}
		
	}

}
