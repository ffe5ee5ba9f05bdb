package com.belrelor.shoppingguide.network;

import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.model.ResponseHotWords;
import com.belrelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.belrelor.shoppingguide.page.index.personal.bean.ResponsePersonal;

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

    @FormUrlEncoded
    @POST("api")
    Observable<ResponseHotWords> getHotWords(@FieldMap Map<String, String> params);

    /** 商品列表 goods/list：可选 cid、keyword、max_price 过滤，sort 0 综合 / 1 销量 / 2 价格，page、size 分页。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseGoodsList> getGoodsList(@FieldMap Map<String, String> params);

    /** 用户信息 user/info（按 user_id）。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponsePersonal<ResponsePersonal.User>> getUserInfo(@FieldMap Map<String, String> params);

    /** 版本 app/versions：old、pro。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponsePersonal<Map<String, ResponsePersonal.Version>>> getAppVersions(@FieldMap Map<String, String> params);

    /** 链接 app/links：order、cart、feedback、service、about、help、share。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponsePersonal<Map<String, String>>> getLinks(@FieldMap Map<String, String> params);
}
