package com.melvenex.iFOX.core.local.manager;

import android.content.Intent;

import com.melvenex.iFOX.core.BaseManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.swapshop.library.log.Log;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds sent messages, by msgId, until the server acks them. A message that fails, or that is
 * still un-acked 60 s after add, is marked failed (status 5) and reported with the action
 * msg.unack_timeout and its message_id.
 */
public class UnAckMsgManager extends BaseManager {
	private static final UnAckMsgManager instance = new UnAckMsgManager();
	private static final long timeoutMillis = 60 * 1000;
	private static final long checkPeriodMillis = 5 * 1000;
	private Map<String, MessagesInfo> unAckMessages = new ConcurrentHashMap<>();
	private Map<String, Long> addTimes = new ConcurrentHashMap<>();
	private Timer timer;

	private UnAckMsgManager() {
	}

	public static UnAckMsgManager instance() {
		return instance;
	}

	/**
	 * Adding a message again (a resend) starts its 60 s over.
	 */
	public void add(MessagesInfo messagesInfo) {
		unAckMessages.put(messagesInfo.getMsgId(), messagesInfo);
		addTimes.put(messagesInfo.getMsgId(), System.currentTimeMillis());
	}

	public void remove(String msgId) {
		unAckMessages.remove(msgId);
		addTimes.remove(msgId);
	}

	public void handleTimeoutUnAckMsg(String msgId) {
		MessagesInfo messagesInfo = unAckMessages.remove(msgId);
		addTimes.remove(msgId);
		if (messagesInfo != null) {
			messagesInfo.setStatus(MessagesInfo.STATUS_UPLOAD_FALSE);
			UserDbManager.getInstant().updateMessageStatus(messagesInfo);
		}
		Intent intent = new Intent("com.aoetech.swapshop.action.msg.unack_timeout");
		intent.putExtra("message_id", msgId);
		postIntentEvent(intent);
	}

	/**
	 * Starts the check only once; ActivityService calls this on every start command.
	 */
	public synchronized void startUnAckTimeoutTimer() {
		if (timer != null) {
			return;
		}
		timer = new Timer("UnAckMsgTimer", true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				long now = System.currentTimeMillis();
				for (Map.Entry<String, Long> entry : addTimes.entrySet()) {
					if (now - entry.getValue() >= timeoutMillis) {
						Log.i("UnAckMsgManager#timeout msgId:" + entry.getKey());
						handleTimeoutUnAckMsg(entry.getKey());
					}
				}
			}
		}, checkPeriodMillis, checkPeriodMillis);
	}

	@Override
	public void reset() {
		unAckMessages.clear();
		addTimes.clear();
	}
}
