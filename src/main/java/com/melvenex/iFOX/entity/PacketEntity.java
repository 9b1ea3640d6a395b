/*
 * Bundles an encoded packet's bytes with its header, its lookup key and the callback entity that
 * waits for its reply.
 */
package com.melvenex.iFOX.entity;

import com.melvenex.iFOX.core.packet.Header;

public class PacketEntity {
	public Header mHeader;

	public byte[] binary;
	public PacketCallbackEntity callbackEntity;
	public String key;

	public PacketEntity(byte[] binary, PacketCallbackEntity callbackEntity, String key, Header mHeader) {
		this.binary = binary;
		this.callbackEntity = callbackEntity;
		this.key = key;
		this.mHeader = mHeader;
	}
}
