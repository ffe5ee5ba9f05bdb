package com.belrelor.shoppingguide.page.index.ddq.presenter;

import com.belrelor.shoppingguide.page.index.ddq.IndexDdqHostView;

/**
 * 咚咚抢：场次指示器与每个场次的商品列表页。
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqHostView view;

    public IndexDdqPresenterImpl(IndexDdqHostView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
