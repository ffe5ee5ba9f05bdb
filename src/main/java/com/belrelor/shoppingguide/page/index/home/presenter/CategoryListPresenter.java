/*
 * Supplies the goods-list route, the page's category id and the chosen sort to
 * GoodsPagePresenter's paging. The base class adds the page number and calls request for every
 * page, and loadDataByType always starts at page 1. loadData only installs the sort listener, so
 * the first page has to be requested separately.
 */
package com.belrelor.shoppingguide.page.index.home.presenter;

import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.index.home.GoodsListView;
import com.belrelor.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.Map;

import rx.Observable;

/**
 * 首页分类商品列表：按排序栏的选择（服务器排序）分页加载。
 */
public class CategoryListPresenter extends GoodsPagePresenter implements ListPresenter {

    private final GoodsListView view;

    public CategoryListPresenter(GoodsListView view) {
        super(view);
        this.view = view;
    }

    @Override
    Observable<ResponseGoodsList> request(Map<String, Object> maps) {
        maps.put("r", RequestParamsHelper.encodeParam("goods/list"));
        maps.put("cid", RequestParamsHelper.encodeParam(view.getPageTag()));
        // The sort is read when each request is built. Because a sort change clears the list and
        // restarts at page 1, later pages use the same order as the first.
        maps.put("sort", RequestParamsHelper.encodeParam(String.valueOf(view.getOrderByView().getOrderType())));
        return HttpApiFactory.createApi("http://mapi.shop.example/")
                .getGoodsList(RequestParamsHelper.buildParams(maps, view.getHostActivity()));
    }

    /** 接上排序栏：换一种排序即清空列表，从第一页重新载入。 */
    @Override
    public void loadData() {
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int orderType) {
                // Clearing first resets page and total to 0, so loadNextPage does nothing until
                // the new first page arrives.
                clearData();
                loadDataByType(70002);
            }
        });
    }

    /** 载入第一页：70002 首次加载或换排序，70001 下拉刷新。 */
    @Override
    public void loadDataByType(int type) {
        // The type is not used here; both kinds load page 1, which replaces the list.
        load(1);
    }
}
