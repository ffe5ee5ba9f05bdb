package com.belrelor.shoppingguide.page.index.personal.presenter;

import com.belrelor.shoppingguide.page.index.personal.IndexPersonalView;

/**
 * 个人中心：用户信息、菜单、分享与版本更新。
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void openTradePage(int type) {
    }

    @Override
    public void openPage(int type) {
    }

    @Override
    public void shareApp() {
    }

    @Override
    public void updateOldVersion() {
    }

    @Override
    public void updateProVersion() {
    }
}
