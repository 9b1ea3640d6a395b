/*
 * Packet that sends a raw byte array exactly as given, with no header added; decoding is a no-op.
 */
package com.melvenex.iFOX.core.proto;

import com.melvenex.iFOX.core.packet.DataBuffer;

public class BinaryPacket extends Packet {

	public byte[] packet;

	public BinaryPacket(){
		
	}
	
	public BinaryPacket(byte[] packet) {
		this.packet = packet;
	}



	@Override
	public DataBuffer encode() {
		DataBuffer dataBuffer = new DataBuffer();
		dataBuffer.writeBytes(packet);
		return dataBuffer;
	}

	@Override
	public void decode(DataBuffer buf) {
		
	}
	
	
}
