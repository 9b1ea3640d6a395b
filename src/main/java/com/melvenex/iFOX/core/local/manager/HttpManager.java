/*
 * Posts JSON requests to HTTP services and reports each answer as an intent. getNearbyUser and
 * getNearbyGroup fill a request with the logged-in user id, the position and the caller's uid
 * list, then hand it to sendPacket. sendPacket serializes it with Gson, posts it to the given path
 * and relays the string reply or the error to the caller's subscriber. That subscriber parses the
 * reply and posts one result intent per request, carrying the result code and text, plus the list
 * on success.
 */
package com.melvenex.iFOX.core.local.manager;

import android.content.Intent;

import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.BaseManager;
import com.melvenex.iFOX.core.net.Api;
import com.melvenex.iFOX.core.net.NetError;
import com.melvenex.iFOX.core.net.StringSubscriber;
import com.melvenex.iFOX.entity.NearbyGroupAns;
import com.melvenex.iFOX.entity.NearbyGroupReq;
import com.melvenex.iFOX.entity.NearbyUserAns;
import com.melvenex.iFOX.entity.NearbyUserReq;
import com.melvenex.swapshop.library.log.Log;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpManager extends BaseManager {
	private static final HttpManager instance = new HttpManager();
	/**
	 * Shared by the reply parsers of both nearby lookups.
	 */
	private Gson gson=new Gson();

	public static HttpManager getInstance() {
		return instance;
	}

	private HttpManager() {

	}

	public void getNearbyUser(double latitude,double longitude,ArrayList<Integer> local_uid,int sex){
		NearbyUserReq req = new NearbyUserReq();
		req.setUid(UserCache.getInstance().getLoginUserId());
		// Coordinates travel as strings, so 31.25 is sent as "31.25".
		req.setLatitude("" + latitude);
		req.setLongitude("" + longitude);
		req.setLocal_uid(local_uid);
		req.setSex(sex);
		sendPacket(req, "gps-service/nearby/user", new StringSubscriber<String>() {
			@Override
			protected void handleError(NetError error) {
				// A network error is posted under the same action as a parsed answer, with the
				// error type in place of a result code, so listeners handle both through one
				// action.
				Intent intent = createResultIntent("com.aoetech.swapshop.action.get.nearby.user", error.getType(), error.getMessage());
				postIntentEvent(intent);
			}

			@Override
			public void onNext(String str) {
				// Only JSON syntax errors are caught. They are logged and passed to onError, so the
				// request still gets a result intent through handleError.
				try {
					NearbyUserAns ans = gson.fromJson(str, NearbyUserAns.class);
					Intent intent = createResultIntent("com.aoetech.swapshop.action.get.nearby.user", ans.getResult_code(), ans.getResult_string());
					// The list is copied into an ArrayList so it can go in as a Serializable
					// extra.
					intent.putExtra("nearby_user", new ArrayList<>(ans.getNearby_users()));
					postIntentEvent(intent);
				} catch (JsonSyntaxException e) {
					Log.e("getNearbyUser error :" + e.toString());
					onError(e);
				}
			}
		});
	}


	public void getNearbyGroup(double latitude,double longitude,ArrayList<Integer> local_uid){
		NearbyGroupReq req = new NearbyGroupReq();
		req.setUid(UserCache.getInstance().getLoginUserId());
		req.setLatitude("" + latitude);
		req.setLongitude("" + longitude);
		req.setLocal_uid(local_uid);
		sendPacket(req, "gps-service/nearby/group", new StringSubscriber<String>() {
			@Override
			protected void handleError(NetError error) {
				Intent intent = createResultIntent("com.aoetech.swapshop.action.get.nearby.group", error.getType(), error.getMessage());
				postIntentEvent(intent);
			}

			@Override
			public void onNext(String str) {
				// As in the user lookup, only JSON syntax errors are caught, and the group list is
				// copied into an ArrayList for the extra.
				try {
					NearbyGroupAns ans = gson.fromJson(str, NearbyGroupAns.class);
					Intent intent = createResultIntent("com.aoetech.swapshop.action.get.nearby.group", ans.getResult_code(), ans.getResult_string());
					intent.putExtra("nearby_group", new ArrayList<>(ans.getNearby_groups()));
					postIntentEvent(intent);
				} catch (JsonSyntaxException e) {
					Log.e("getNearbyGroup error :" + e.toString());
					onError(e);
				}
			}
		});
	}

	/**
	 * The caller's subscriber may be null, in which case the request is still sent and its outcome
	 * dropped.
	 */
	public void sendPacket(Object obj, String url, final StringSubscriber<String> subscriber) {
		Gson gson = new Gson();
		String json = gson.toJson(obj);
		// The JSON text is the whole request body, sent with a UTF-8 JSON media type.
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

		// The API transformer and scheduler are applied before subscribing; the wrapper only
		// forwards the string reply to onNext and a NetError to onError of the caller's
		// subscriber.
		Api.getMsgService().postMessage(url, body)
				.compose(Api.getApiTransformer())
				.compose(Api.getScheduler())
				.subscribe(new StringSubscriber<String>() {
					@Override
					public void onNext(String str) {
						if (subscriber != null) {
							subscriber.onNext(str);
						}
					}

					@Override
					protected void handleError(NetError error) {
						if (subscriber != null) {
							subscriber.onError(error);
						}
					}
				});
	}

	@Override
	public void reset() {
	}
}
