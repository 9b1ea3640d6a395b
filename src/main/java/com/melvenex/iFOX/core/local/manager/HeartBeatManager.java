/*
 * Sends a heartbeat packet for the logged-in user every two minutes while a repeating alarm runs.
 * scheduleHeartbeat arms an RTC_WAKEUP alarm that broadcasts the heartbeat action, the receiver
 * registered in setContext turns each broadcast into sendHeartbeat, and the send callback counts
 * failures. Five failures with no success between them close the connection, stop the alarm and
 * start reconnecting. setContext must run before scheduleHeartbeat, since building and arming the
 * alarm needs the context.
 */
package com.melvenex.iFOX.core.local.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.BaseManager;
import com.melvenex.iFOX.core.proto.HeartBeatPacket;
import com.melvenex.iFOX.entity.PacketSendCallback;
import com.melvenex.swapshop.library.log.Log;

public class HeartBeatManager extends BaseManager {
	private static HeartBeatManager instance;
	private PendingIntent pendingIntent;
	private static final int heartbeatInterval = 2 * 60 * 1000; // 2min
	/**
	 * Failures since the last answered heartbeat; any success sets it back to 0.
	 */
	private int timeoutCount = 0;
	private final static int maxTimeoutCount = 5;

	public static HeartBeatManager getInstance() {
		if (instance == null) {
			instance = new HeartBeatManager();
		}
		return instance;
	}

	@Override
	public void setContext(Context context) {
		super.setContext(context);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.aoetech.swapshop.action.sending.heartbeat");
		this.context.registerReceiver(heartbeatReceiver, intentFilter);
	}

	private void sendHeartbeat() {
		HeartBeatPacket heartBeatPacket = new HeartBeatPacket(UserCache
				.getInstance().getLoginUserId());
		byte[] bytes = heartBeatPacket.getByte();
		PacketManager.getInstant().sendMsg(bytes, new PacketSendCallback() {

			@Override
			public void errorCallback(int status) {
				timeoutCount++;
				// With a beat every 2 minutes, five failures in a row means roughly ten minutes
				// without a reply before the link is dropped; the count is cleared first so the
				// next session starts from zero.
				if (timeoutCount >= maxTimeoutCount) {
					timeoutCount = 0;
					Log.e("HeartBeat Timeout!");
					ConnectManager.getInstant().disconnectServer();
					cancelHeartbeat();
					ReconnectTimer.getInstance().restartReconnect();
				}
			}

			@Override
			public void callback(byte[] packet) {
				timeoutCount = 0;
			}
		}, 1, -1);
	}

	public void scheduleHeartbeat() {
		Log.d("heartbeat#scheduleHeartbeat");
		// The PendingIntent is built once and reused, so scheduling again replaces the same alarm
		// instead of adding a second one.
		if (pendingIntent == null) {
			Intent intentBeat = new Intent(
					"com.aoetech.swapshop.action.sending.heartbeat");
			pendingIntent = PendingIntent.getBroadcast(context, 0, intentBeat,
					0);
			if (pendingIntent == null) {
				Log.e("heartbeat#pi is null");
				return;
			}
		}

		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// The first beat fires at once, then every heartbeatInterval milliseconds, 120000 here.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis(), heartbeatInterval, pendingIntent);
	}

	private void cancelHeartbeat() {
		// A null PendingIntent means nothing was ever scheduled, so there is nothing to cancel.
		if (pendingIntent == null) {
			Log.e("heartbeat#pi is null");
		} else {
			Log.i("heartbeat cancle");
			AlarmManager alarmManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(pendingIntent);
		}
	}

	private BroadcastReceiver heartbeatReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.aoetech.swapshop.action.sending.heartbeat")) {
				sendHeartbeat();
			}
		}
	};

	@Override
	public void reset() {
		cancelHeartbeat();
	}
}
