/*
 * Lazily creates one shared MessageService from XApi's cached Retrofit for API_BASE_URL, using
 * double-checked locking. It also offers two Flowable transformers for String streams: one passes
 * each response through flatMap with a NetError branch for a null value, and one subscribes
 * upstream on the io scheduler.
 */
package com.melvenex.iFOX.core.net;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import retrofit2.Retrofit;

public class Api {
	/**
	 * Volatile so that the unlocked null test in getMsgService sees a fully built service created
	 * on another thread.
	 */
	private static volatile MessageService msgService;

	/**
	 * Read only by the first getMsgService call that builds the service; changing it afterwards
	 * does not affect the cached service.
	 */
	public static String API_BASE_URL = "http://192.168.1.32:8087/";

	public static MessageService getMsgService() {
		if (msgService == null) {
			synchronized (Api.class) {
				if (msgService == null) {
					Retrofit retrofit = XApi.getInstance().getRetrofit(API_BASE_URL, true);
					msgService = retrofit.create(MessageService.class);
				}
			}
		}
		return msgService;

	}

	public static <T extends String> FlowableTransformer<T, T> getApiTransformer() {
		return new FlowableTransformer<T, T>() {
			@Override
			public Publisher<T> apply(Flowable<T> upstream) {
				return upstream.flatMap(new Function<T, Publisher<T>>() {
					@Override
					public Publisher<T> apply(T response) throws Exception {
						if (response != null) {
							return Flowable.just(response);
						} else {
							// 空响应按错误处理
							return Flowable.error(new NetError("返回错误", 3));
						}
					}
				});
			}
		};
	}

	/**
	 * Sets only the subscription thread and adds no observeOn, so where results are delivered is
	 * left to the caller.
	 */
	public static <T extends String> FlowableTransformer<T, T> getScheduler() {
		return new FlowableTransformer<T, T>() {
			@Override
			public Publisher<T> apply(Flowable<T> upstream) {
				return upstream.subscribeOn(Schedulers.io());
			}
		};
	}
}
