/*
 * Hooks XInterceptor calls around each call: rewrite the request before sending it, and replace
 * the response after.
 */
package com.melvenex.iFOX.core.net;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface RequestHandler {
    Request onBeforeRequest(Request request, Interceptor.Chain chain);
    Response onAfterRequest(Response response, Interceptor.Chain chain);
}
