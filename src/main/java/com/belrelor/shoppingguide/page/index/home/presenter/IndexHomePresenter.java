package com.belrelor.shoppingguide.page.index.home.presenter;

import com.belrelor.shoppingguide.page.index.home.IndexHomeView;
import com.belrelor.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 首页：顶部分类 Tab、抽屉菜单、标题搜索提示词、悬浮窗。
 */
public class IndexHomePresenter {

    private final IndexHomeView view;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void initTabs() {
    }

    public void initGridMenu() {
    }

    public void prepareGridMenu() {
    }

    public void initTitle() {
    }

    public void initFloat() {
    }

    public void openUrl(String url) {
    }

    public BaseFragment getPageFragment(int position) {
        return null;
    }

    public void toSearch() {
    }
}
