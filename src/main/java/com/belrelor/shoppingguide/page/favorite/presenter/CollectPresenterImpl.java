package com.belrelor.shoppingguide.page.favorite.presenter;

import com.belrelor.shoppingguide.page.favorite.CollectView;

/**
 * 收藏：未登录提示、收藏列表、管理与删除。
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }
}
