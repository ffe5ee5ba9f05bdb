/*
 * Feeds the home pick list to a shared paged goods presenter. It tags each request with the
 * home/pick route, turns the map into final parameters using the host activity, and starts every
 * load at page one. Pushed links open in the in-app web view.
 */
package com.belrelor.shoppingguide.page.index.home.presenter;

import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.index.home.RecyclerPageView;
import com.belrelor.shoppingguide.page.web.WebViewActivity;

import java.util.Map;

import rx.Observable;

/**
 * 首页精选商品列表。
 */
public class PickListPresenter extends GoodsPagePresenter {

    public static String jumpUrl = "";

    public PickListPresenter(RecyclerPageView view) {
        super(view);
    }

    @Override
    Observable<ResponseGoodsList> request(Map<String, Object> maps) {
        // Writes into the caller's map, so the route travels with whatever keys the caller already
        // put there.
        maps.put("r", RequestParamsHelper.encodeParam("home/pick"));
        return HttpApiFactory.createApi("http://mapi.shop.example/")
                .getPickGoods(RequestParamsHelper.buildParams(maps, view.getHostActivity()));
    }

    /** 首次加载或下拉刷新：从第一页载入。 */
    public void loadData() {
        if (view.getRecyclerView().getAdapter() == null) {
            clearData();
        }
        // First load and pull-to-refresh both restart from page one; clearData runs first only
        // while the list has no adapter.
        load(1);
    }

    /** 推送的链接在应用内网页打开。 */
    public void loadUrl(String url) {
        WebViewActivity.open(view.getHostActivity(), url);
    }
}
