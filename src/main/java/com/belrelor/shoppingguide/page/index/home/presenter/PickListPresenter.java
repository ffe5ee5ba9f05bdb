package com.belrelor.shoppingguide.page.index.home.presenter;

import com.belrelor.shoppingguide.page.index.home.RecyclerPageView;

/**
 * 首页精选商品列表。
 */
public class PickListPresenter {

    public static String jumpUrl = "";

    private final RecyclerPageView view;

    public PickListPresenter(RecyclerPageView view) {
        this.view = view;
    }

    public void loadPage(int position) {
    }

    public void loadData() {
    }

    public void loadUrl(String url) {
    }
}
