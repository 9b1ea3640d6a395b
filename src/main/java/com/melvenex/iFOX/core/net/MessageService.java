package com.melvenex.iFOX.core.net;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit 只需要编写接口就可以实现数据访问
 */
public interface MessageService {
	//服务器基链接不需要加在这里声明定义
	//post 方式请求
	@POST("{url}")
	Flowable<String> postMessage(@Path(value = "url", encoded = true) String url, @Body RequestBody message);
}
