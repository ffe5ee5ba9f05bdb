/*
 * Actions of the personal centre: set up, load links and versions, show login state, open pages,
 * share, and start updates.
 */
package com.belrelor.shoppingguide.page.index.personal.presenter;

/**
 * 个人中心的 presenter。
 */
public interface IndexPersonalPresenter {

    void initView();

    void loadData();

    void refreshData();

    void openTradePage(int type);

    void openPage(int type);

    void shareApp();

    void updateOldVersion();

    void updateProVersion();
}
