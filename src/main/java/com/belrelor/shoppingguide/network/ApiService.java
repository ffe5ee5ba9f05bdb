package com.belrelor.shoppingguide.network;

import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.model.ResponseHotWords;
import com.belrelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.belrelor.shoppingguide.page.index.home.bean.ResponseHomeFloat;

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

    /** 首页精选 home/pick：page、size 分页。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseGoodsList> getPickGoods(@FieldMap Map<String, String> params);

    /** 首页悬浮窗 home/float。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseHomeFloat> getHomeFloat(@FieldMap Map<String, String> params);
}
