/*
 * Declares the server calls for Retrofit. Every method posts form fields to the same path, so the
 * server tells calls apart only by the r route in the map, while the Java method picks the type
 * Gson parses the response into. Callers run each value through RequestParamsHelper.encodeParam
 * and pass the map through buildParams, which adds user_id. Each method returns a cold Observable,
 * so the request is sent only when it is subscribed.
 */
package com.belrelor.shoppingguide.network;

import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.model.ResponseHotWords;
import com.belrelor.shoppingguide.model.ResponseRushBuyRounds;
import com.belrelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.belrelor.shoppingguide.page.personal.login.ResponseLogin;
import com.belrelor.shoppingguide.page.index.personal.bean.ResponsePersonal;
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

    /**
     * Category tree; the response type records its route as home/agg-class, and getNineTabs parses
     * into the same type.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseCategoryPro> getCategoryPro(@FieldMap Map<String, String> params);

    /**
     * Hot search words; as with every method here, the caller supplies the route in params.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseHotWords> getHotWords(@FieldMap Map<String, String> params);

    /** 商品列表 goods/list：可选 cid、keyword、max_price 过滤，sort 0 综合 / 1 销量 / 2 价格，page、size 分页。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseGoodsList> getGoodsList(@FieldMap Map<String, String> params);

    /** 搜索页热门分类 search/hot-categories。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseHotWords> getHotCategories(@FieldMap Map<String, String> params);

    /** 搜索联想词 search/suggest：含 keyword 的热词与商品标题。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseHotWords> getSearchSuggestions(@FieldMap Map<String, String> params);
    /** 9块9 的 Tab nine/tabs：「全部」（cid 0）加上有 max_price 以下商品的分类。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseCategoryPro> getNineTabs(@FieldMap Map<String, String> params);
    /** 登录 user/login：name，未知的用户名新建用户。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseLogin> userLogin(@FieldMap Map<String, String> params);

    /** 收藏 user/favorites：登录用户的全部收藏；user/favorites-delete 删去 ids（逗号分隔）后同样返回。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseGoodsList> getFavorites(@FieldMap Map<String, String> params);
    /** 咚咚抢场次 ddq/rounds。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseRushBuyRounds> getRushBuyRounds(@FieldMap Map<String, String> params);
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
    /** 首页精选 home/pick：page、size 分页。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseGoodsList> getPickGoods(@FieldMap Map<String, String> params);

    /** 首页悬浮窗 home/float。 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseHomeFloat> getHomeFloat(@FieldMap Map<String, String> params);
}
