package com.melvenex.swapshop.library.entity;

import android.content.Intent;

/**
 * EventBus event carrying an action intent to subscribers such as BaseActivity.onMessageEvent.
 */
public class IntentEvent {
	public Intent intent;

	public IntentEvent(Intent intent) {
		this.intent = intent;
	}
}
