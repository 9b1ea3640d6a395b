/*
 * Tracks one pending packet callback, with a deadline chosen by its type and counters for connect,
 * send and callback events. checkTimeOut compares the deadline with the clock and reports an error
 * code based on which counters are still zero. It then asks PacketManager to drop the entry by its
 * key.
 */
package com.melvenex.iFOX.entity;

import com.melvenex.iFOX.core.local.manager.PacketManager;
import com.melvenex.swapshop.library.log.Log;

public class PacketCallbackEntity {
	public final static int CALLBACK_TYPE_ONCE = 1;
	public final static int CALLBACK_TYPE_MANAY = 2;
	public final static int CALLBACK_TYPE_STATIC = 3;

	private String key;
	private int type;
	public PacketSendCallback callback;
	private int timeoutMillis;
	private long deadlineMillis;
	private final int defaultTimeout = 30000;

	private int callTimes;
	private int sendTimes;
	private int connectTimes;

	private boolean timeoutEnabled = true;
	private boolean timedOut = false;

	public void addCallTimes() {
		callTimes++;
	}

	public void addSendTimes() {
		sendTimes++;
	}

	public void addConnectTimes() {
		connectTimes++;
	}

	public PacketCallbackEntity(String key, int type, PacketSendCallback callback) {
		this.type = type;
		this.callback = callback;
		this.key = key;
		this.callTimes = 0;
		this.sendTimes = 0;
		this.connectTimes = 0;
		// Timeouts start disabled, and initTimeout turns them on only for the once and many types,
		// so a static callback never times out.
		this.timeoutEnabled = false;
		initTimeout();
	}

	private void initTimeout() {
		if (type == CALLBACK_TYPE_ONCE) {
			this.timeoutMillis = 15000;
			this.timeoutEnabled = true;
		} else if (type == CALLBACK_TYPE_MANAY) {
			this.timeoutMillis = 5 * 60 * 1000;
			this.timeoutEnabled = true;
		}
		// For a once callback created at time T the deadline is T + 15000, while a static one
		// keeps timeoutMillis at 0.
		this.deadlineMillis = System.currentTimeMillis() + timeoutMillis;
	}

	public void checkTimeOut() {
		if (deadlineMillis <= System.currentTimeMillis() && timeoutEnabled) {
			timedOut = true;
			// The error is reported only if no reply was ever counted, but the entry is removed
			// either way.
			if (callTimes == 0) {
				if (callback == null) {}
				// error code depends on the stage reached: not connected, not sent, or no response
				if (connectTimes == 0){
					callback.errorCallback(-3);
				}else if (sendTimes == 0){
					callback.errorCallback(-4);
				}else {
					callback.errorCallback(-1);
				}
				Log.e("packet time out key :" + key + ";timeout time" + timeoutMillis);
			}
			PacketManager.getInstant().removeTimeoutCallback(key);

		}
	}

	public boolean isTimeOut() {
		return timedOut;
	}

	public int getType() {
		return type;
	}
}
