package com.belrelor.shoppingguide.network;

import com.belrelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 服务器接口：所有请求发往同一地址，参数 r 为路由。
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api")
    Observable<ResponseCategoryPro> getCategoryPro(@FieldMap Map<String, String> params);
}
