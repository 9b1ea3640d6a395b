/*
 * Receives either a reply body or a numeric error code for a sent packet.
 */
package com.melvenex.iFOX.entity;

public interface PacketSendCallback {
	public void callback(byte[] body);
	public void errorCallback(int errorCode);
}
