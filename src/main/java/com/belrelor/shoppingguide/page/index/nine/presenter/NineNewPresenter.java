package com.belrelor.shoppingguide.page.index.nine.presenter;

import com.belrelor.shoppingguide.page.index.nine.NineNewView;

/**
 * 9块9：导航、Tab 与每个 Tab 的商品页。
 */
public class NineNewPresenter {

    private final NineNewView view;

    public NineNewPresenter(NineNewView view) {
        this.view = view;
    }

    public void loadData(int type) {
    }

    public void refresh() {
    }

    public void handlePushJump(String url) {
    }
}
