/*
 * Protobuf message packet: the body is a length-prefixed user token followed by the
 * length-prefixed encoded message, placed after an 18-byte header. Bodies over 2048 bytes are
 * zlib-compressed, and the header's encrypt bit is set to say so. The static helpers reverse this
 * for received bytes: decode the header, cut out the body, decompress when that bit is 1, skip the
 * token and return the message bytes.
 */
package com.melvenex.iFOX.core.proto;

import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.packet.DataBuffer;
import com.melvenex.iFOX.core.packet.DefaultHeader;
import com.melvenex.iFOX.core.packet.Header;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.ZlipHelper;
import com.squareup.wire.Message;

import java.nio.ByteBuffer;

public class ProtoBufPacket extends Packet {
	public Message entity;
	public int cid;


	public ProtoBufPacket(){

	}
	public ProtoBufPacket(int siId,int cId,int userId,Message message){
		super();
		header = new DefaultHeader(siId,cId,userId,(byte) 0);
		entity = message;
	}
	/**
	 * Uses service id 3.
	 */
	public ProtoBufPacket(int cId,int userId,Message message){
		super();
		header = new DefaultHeader(3,cId,userId,(byte) 0);
		entity = message;
	}
	/**
	 * Takes the user id from the currently logged-in user in UserCache.
	 */
	public ProtoBufPacket(int cId, Message message ) {
		super();
		header = new DefaultHeader(3,cId,UserCache.getInstance().getLoginUserId(),(byte) 0);
		entity = message;
	}
	
	// body layout: token length, token, message length, message
	public static byte[] getBodyBuf(Message packet) {
		byte[] mOut = null;
		try {
			byte[] tokenData = UserCache.getInstance().getUserToken();
			// ByteBuffer writes big-endian, so a 32-byte token is prefixed 00 00 00 20.
			byte[] tokenLen = ByteBuffer.allocate(4).putInt(tokenData.length).array();
			byte[] bufData = packet.encode();
			byte[] entityLen = ByteBuffer.allocate(4).putInt(bufData.length).array();
			
			// Example: a 32-byte token and a 100-byte message give 4 + 32 + 4 + 100 = 140 bytes.
			mOut = new byte[tokenLen.length + tokenData.length + bufData.length + entityLen.length];

			System.arraycopy(tokenLen, 0, mOut, 0, tokenLen.length);
			System.arraycopy(tokenData, 0, mOut, tokenLen.length, tokenData.length);
			System.arraycopy(entityLen, 0, mOut, tokenLen.length + tokenData.length, entityLen.length);
			System.arraycopy(bufData, 0, mOut, tokenLen.length + tokenData.length + entityLen.length, bufData.length);
		}
		catch (Exception e) {
			// Any failure, such as a missing token, is logged and the method returns null.
			mOut = null;
			Log.e(e.toString());
		}

		return mOut;
	}
	
	/**
	 * Expects header plus body. Failure at any step is logged and leaves body at whatever it last
	 * held: the original packet, the decompressed body, or the extracted message.
	 */
	public static byte[] getProtoBufInputByte(byte[] packet) {
		byte[] body = packet;
		try {

			DataBuffer mDataBuffer = new DataBuffer();
			mDataBuffer.writeBytes(packet);
			
			Header head = new Header();
			head.decode(mDataBuffer);
			
			// Header length counts the header itself, so 158 means a 140-byte body.
			int bodyLenth = head.getLength() - 18;
			checkLength(bodyLenth, mDataBuffer);
			byte[] b = mDataBuffer.readBytes(bodyLenth);

			body = (head.getEncrypt() == 1) ? ZlipHelper.decompress(b) : b;
			body = getProtoData(body);

		} catch (Exception e) {
			Log.e(e.toString());
		}

		return body;
	}

	/**
	 * Returns the input unchanged if the token or message length does not fit the remaining bytes.
	 */
	public static byte[] getProtoData(byte[] inPut) {
		byte[] mOut = inPut;

		try {
			DataBuffer mDataBuffer = new DataBuffer();
			mDataBuffer.writeBytes(inPut);

			// skip the token
			int length = mDataBuffer.readInt();
			checkLength(length, mDataBuffer);
			mDataBuffer.readBytes(length);

			length = mDataBuffer.readInt();
			checkLength(length, mDataBuffer);
			mOut = mDataBuffer.readBytes(length);

		} catch (Exception e) {
			Log.e(e.toString());
		}
		return mOut;
		
	}

	/**
	 * Rejects negative lengths or ones beyond the readable bytes before reading, turning a bad
	 * prefix into an exception that the callers catch.
	 */
	private static void checkLength(int length, DataBuffer buf) {
		int available = buf.readableBytes();
		if (length < 0 || length > available) {
			throw new IndexOutOfBoundsException("length " + length + " out of range, readable " + available);
		}
	}

	/**
	 * Returns null if anything in the try throws; read errors inside Header.decode are logged
	 * there instead and give a partly filled header.
	 */
	public Header getHeader(byte[] packet)  {
		Header head = null;
		
		try {
			DataBuffer mDataBuffer = new DataBuffer();
			mDataBuffer.writeBytes(packet);
			
			head = new Header();
			head.decode(mDataBuffer);
		}
		catch (Exception e)
		{
			Log.e(e.toString());
			head = null;
		}
		return head;

	}

	@Override
	public DataBuffer encode() {
		bytes = UserCache.getInstance().getUserToken();
		
		byte[] b = getBodyBuf(entity);

		int bl = 0;
		// Above 2048 bytes the body is compressed and the encrypt bit becomes 1;
		// getProtoBufInputByte reads that bit to decompress.
		if (b.length > 2048) {
			b = ZlipHelper.compress(b);
			bl = 1;
		}
		
		int bodyLength = b.length;
		// Example: a 140-byte uncompressed body gives a length of 158 and encrypt 0.
		header.setLength(18 + bodyLength);
		header.setEncrypt((byte) bl);

		DataBuffer temp = header.encode();
		// Sized for the header's 18 readable bytes plus the body, so header bytes come first and
		// body bytes follow.
		DataBuffer buf = new DataBuffer(bodyLength + temp.readableBytes());
		buf.writeDataBuffer(temp);

		buf.writeBytes(b);
		
		return buf;
	}


	
	@Override
	public void decode(DataBuffer buf) {
		
	}

	@Override
	public byte[] getBytes() {
		return encode().array();
	}
}
