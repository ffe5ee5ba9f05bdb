package com.belrelor.shoppingguide.page.index.home.presenter;

import com.belrelor.shoppingguide.page.index.home.GoodsListView;

/**
 * 首页分类商品列表。
 */
public class CategoryListPresenter implements ListPresenter {

    private final GoodsListView view;

    public CategoryListPresenter(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void loadPage(int position) {
    }

    @Override
    public void clearData() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataByType(int type) {
    }
}
