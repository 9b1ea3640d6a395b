/*
 * Caches one Retrofit and one OkHttpClient per base URL in two maps held by a lazily created
 * singleton. For a new URL, getRetrofit builds a Retrofit with the scalars converter, so bodies
 * are plain strings, and optionally adds the RxJava2 call adapter. createClient gives that
 * Retrofit's client 10-second connect and read timeouts and an XInterceptor that sets device type,
 * version, user id and token headers on every request it sends. clearCache empties both maps so
 * the next lookup rebuilds them.
 */
package com.melvenex.iFOX.core.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.melvenex.iFOX.BaseApplication;
import com.melvenex.iFOX.cache.UserCache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class XApi {
	private Map<String, Retrofit> retrofitMap = new HashMap<>();
	private Map<String, OkHttpClient> clientMap = new HashMap<>();
	private static volatile XApi instance;

	private XApi() {

	}

	public static XApi getInstance() {
		if (instance == null) {
			synchronized (XApi.class) {
				if (instance == null)
					instance = new XApi();
			}
		}
		return instance;
	}

	public static <S> S get(String baseUrl, Class<S> clazz) {
		Retrofit retrofit = XApi.getInstance().getRetrofit(baseUrl, true);
		return retrofit.create(clazz);
	}

	public Retrofit getRetrofit(String baseUrl, boolean useRx) {
		if (TextUtils.isEmpty(baseUrl))
			throw new IllegalStateException("baseUrl can not be null");
		// The useRx flag matters only on the first call for a URL; later calls return the cached
		// Retrofit whatever flag they pass.
		if (retrofitMap.get(baseUrl) != null)
			return retrofitMap.get(baseUrl);
		else {
			Retrofit.Builder builder = new Retrofit.Builder()
					.baseUrl(baseUrl).client(createClient(baseUrl))
					.addConverterFactory(ScalarsConverterFactory.create());
			if (useRx) {
				builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
			}
			Retrofit retrofit = builder.build();
			retrofitMap.put(baseUrl, retrofit);
			return retrofit;
		}
	}

	private OkHttpClient createClient(String baseUrl) {
		if (TextUtils.isEmpty(baseUrl))
			throw new IllegalStateException("baseUrl can not be null");
		if (clientMap.get(baseUrl) != null) {
			return clientMap.get(baseUrl);
		} else {

			OkHttpClient.Builder builder = new OkHttpClient.Builder();

			builder.connectTimeout(connectTimeoutMills, TimeUnit.MILLISECONDS);
			builder.readTimeout(readTimeoutMills, TimeUnit.MILLISECONDS);
			builder.addInterceptor(new XInterceptor(new RequestHandler() {
				@Override
				public Request onBeforeRequest(Request request, Interceptor.Chain chain) {
					// The token and uid are read on each request rather than when the client is
					// built, so a cached client picks up a changed login without clearCache.
					String token = Base64.encodeToString(UserCache.getInstance().getUserToken(), Base64.NO_WRAP);
					if (token == null) {
						token = "";
					}
					return request.newBuilder()
							.header("deviceType", "3")
							.header("clientVersion", (int) BaseApplication.PROTOL_VERSION + "")
							.header("uid", UserCache.getInstance().getLoginUserId() + "")
							.url(request.url())
							.header("token", token).build();
				}

				@Override
				public Response onAfterRequest(Response response, Interceptor.Chain chain) {
					return response;
				}
			}));
			OkHttpClient client = builder.build();
			clientMap.put(baseUrl, client);
			return client;
		}
	}

	public Map<String, Retrofit> getRetrofitMap() {
		return retrofitMap;
	}

	public Map<String, OkHttpClient> getClientMap() {
		return clientMap;
	}

	/**
	 * 10 * 1000L is 10000 ms, or 10 seconds, used for both the connect and read timeouts.
	 */
	public static final long connectTimeoutMills = 10 * 1000L;
	public static final long readTimeoutMills = 10 * 1000L;

	public static void clearCache() {
		getInstance().retrofitMap.clear();
		getInstance().clientMap.clear();
	}
}
