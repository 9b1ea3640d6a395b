/*
 * Holds the single socket connection to the message server and tracks its state as one of three
 * codes. connectServer replaces a dead SocketThread with a new one on port 8180 and starts it,
 * disconnectServer and reset close it, and sendToServer wraps raw bytes in a BinaryPacket for it.
 * Each change of state goes out as a connect-state-change intent, and disconnecting also resets
 * the heartbeat.
 */
package com.melvenex.iFOX.core.local.manager;

import android.content.Intent;

import com.melvenex.iFOX.config.ProtocolConstant;
import com.melvenex.iFOX.core.BaseManager;
import com.melvenex.iFOX.core.network.SocketThread;
import com.melvenex.iFOX.core.proto.BinaryPacket;
import com.melvenex.iFOX.entity.PacketCallbackEntity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.log.Log;

public class ConnectManager extends BaseManager {
	public final static int SOCKET_TYPE_MSG = 3;
	
	private static ConnectManager instance;
	
	private SocketThread socketThread;
	private int connectStatus = STATE_NONE;
	
	public static final int STATE_NONE = 1001;
	public static final int STATE_CONNECTING = 1002;
	public static final int STATE_CONNECTED = 1003;
	
	/**
	 * Building the singleton opens the connection at once; when the socket reports it is
	 * connected, the callback logs in again through PacketManager.
	 */
	private ConnectManager() {
		connectServer(new PacketManager.OnServerConnectCallback() {
			public void serverConnectCallback() {
				PacketManager.getInstant().reloginByProto();
			}
		});
	}
	
	/**
	 * Synchronized so that two threads calling it first at the same moment cannot each build an
	 * instance and open two sockets.
	 */
	public static synchronized ConnectManager getInstant() {
		if (instance == null) {
			instance = new ConnectManager();
		}
		return instance;
	}
	
	@Override
	public void reset() {
		Log.e("exit and close connect");
		if (socketThread != null) {
			socketThread.close();
			socketThread = null;
		}
		connectStatus = STATE_NONE;
	}
	
	public boolean isServerConnected() {
		return socketThread != null ? socketThread.isConnected() : false;
	}
	
	public void connectServer(PacketManager.OnServerConnectCallback serverConnectCallback) {
		// A live socket is kept as it is and the callback passed in goes unused; otherwise the old
		// thread is closed before a new one replaces it.
		if (socketThread != null && socketThread.isConnected()) {
			Log.e("ConnectManager#connectServer#server ,server is connected");
		} else {
			if (socketThread != null) {
				socketThread.close();
			}
			setConnectStatus(STATE_CONNECTING);
			socketThread = new SocketThread(ProtocolConstant.LOGIN_IP1, 8180,
					SOCKET_TYPE_MSG, serverConnectCallback);
			socketThread.start();
		}
	}
	
	public void disconnectServer() {
		Log.e("SocketThread#disconnected#server");
		if (socketThread != null) {
			socketThread.close();
			socketThread = null;
		}
		PacketManager.getInstant().setLogin(true);
		setConnectStatus(STATE_NONE);
		
		HeartBeatManager.getInstance().reset();
	}

	public boolean sendToServer(byte[] buffer, PacketCallbackEntity callbackEntity) {
		// Returns false without sending when there is no socket thread.
		return socketThread == null ? false : socketThread.sendPacket(new BinaryPacket(buffer), callbackEntity);
	}
	
	public int getConnectStatus() {
		return connectStatus;
	}

	public void setConnectStatus(int connectStatus) {
		// Only a real change is broadcast, so setting the same state twice sends one intent.
		if(this.connectStatus != connectStatus){
			Log.i("ConnectStateManager#setConnectStatus#now state:%d,new state:%d",this.connectStatus ,connectStatus);
			this.connectStatus = connectStatus;
			Intent intent = new Intent(
					"com.aoetech.swapshop.action.connect.state.change");
			IMUIHelper.sendEvent(intent,context);
		}
	}
}
