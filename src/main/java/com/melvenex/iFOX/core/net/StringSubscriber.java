/*
 * Base subscriber for String streams that turns any failure into a NetError and passes it to the
 * subclass's handleError; completion does nothing.
 */
package com.melvenex.iFOX.core.net;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class StringSubscriber<T extends String> extends ResourceSubscriber<T> {
	@Override
	public void onComplete() {

	}

	@Override
	public void onError(Throwable e) {
		if (e == null) {
			return;
		}
		NetError netError;
		// An existing NetError passes through unchanged. Other exceptions are wrapped with a type
		// code: host lookup failures get one code, org.json or Gson parse failures another, and
		// everything else a third.
		if (e instanceof NetError) {// 已经处理好了错误信息，直接返回
			netError = (NetError) e;
		} else if (e instanceof UnknownHostException) {
			netError = new NetError(e, 1);
		} else if (e instanceof JSONException
				|| e instanceof JsonParseException
				|| e instanceof JsonSyntaxException) {
			netError = new NetError(e, 0);
		} else {
			netError = new NetError(e, 5);
		}

		handleError(netError);
	}

	protected boolean shouldReportError() {
		return true;
	}

	/**
	 * 处理错误信息
	 *
	 * @param error
	 */
	protected abstract void handleError(NetError error);
}
