/*
 * OkHttp interceptor that lets a RequestHandler rewrite each request before it proceeds down the
 * chain, and optionally replace the response afterwards.
 */
package com.melvenex.iFOX.core.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class XInterceptor implements Interceptor {
	RequestHandler handler;

	public XInterceptor(RequestHandler handler) {
		this.handler = handler;
	}

	@Override
	public okhttp3.Response intercept(Chain chain) throws IOException {
		Request originalRequest = chain.request();
		Request readyRequest = originalRequest;
		if (handler != null) {
			readyRequest = handler.onBeforeRequest(originalRequest, chain);
		}

		Response response = chain.proceed(readyRequest);
		if (handler != null) {
			Response newResponse = handler.onAfterRequest(response, chain);
			// A null from onAfterRequest keeps the original response, so OkHttp never gets null
			// back.
			if (newResponse != null) {
				return newResponse;
			}
		}
		return response;
	}
}
