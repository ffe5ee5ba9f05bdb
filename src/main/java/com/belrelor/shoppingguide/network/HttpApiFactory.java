/*
 * Builds a fresh Retrofit client on every call, with Gson parsing the JSON and responses returned
 * as RxJava Observables; the base URL must end with a slash or Retrofit throws.
 */
package com.belrelor.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口实例。系统属性 api.base.url 设定时，替换代码给出的服务器地址。
 */
public class HttpApiFactory {

    public static ApiService createApi(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
