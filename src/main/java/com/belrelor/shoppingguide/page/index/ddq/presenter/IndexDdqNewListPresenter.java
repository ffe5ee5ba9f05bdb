package com.belrelor.shoppingguide.page.index.ddq.presenter;

import com.belrelor.shoppingguide.page.index.ddq.IndexDdqNewListView;

/**
 * 一个咚咚抢场次的商品列表。
 */
public class IndexDdqNewListPresenter {

    private final IndexDdqNewListView view;

    public IndexDdqNewListPresenter(IndexDdqNewListView view) {
        this.view = view;
    }

    public void setCurrentPosition(int position) {
    }

    public void clearData() {
    }

    public void requestData(int type) {
    }
}
