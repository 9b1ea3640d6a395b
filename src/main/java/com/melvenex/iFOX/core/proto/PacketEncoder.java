/*
 * Netty downstream handler that turns each written Packet into bytes through its encode method and
 * passes them on with the caller's write future.
 */
package com.melvenex.iFOX.core.proto;

import com.melvenex.iFOX.core.packet.DataBuffer;
import com.melvenex.swapshop.library.log.Log;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelDownstreamHandler;

public class PacketEncoder extends SimpleChannelDownstreamHandler
{

	@Override
	public void writeRequested(ChannelHandlerContext ctx, MessageEvent evt) throws Exception
	{
		// A message that is not a Packet throws here, outside the try, so the exception propagates
		// rather than failing the future.
		Packet packet = (Packet) evt.getMessage();
		DataBuffer buf = null;
		try
		{
			buf = packet.encode();
		}
		catch (Exception e)
		{
			Log.e("packet#got exception:%s", e.getMessage() == null ? "" : e.getMessage());
			evt.getFuture().setFailure(e);
		}

		// If encoding threw, the error is logged, the write future fails and nothing is written downstream.
		if (buf != null)
		{
			// Passing the same future on lets the original writer see when the encoded bytes
			// finish writing.
			Channels.write(ctx, evt.getFuture(), buf.getOrignalBuffer());
		}
	}
}
