package com.belrelor.shoppingguide.page.search.presenter;

import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belrelor.shoppingguide.page.search.SearchView;

/**
 * 搜索：热词、热门分类、搜索历史、联想词与搜索结果。
 */
public class SearchPresenterImpl implements SearchPresenter {

    private final SearchView view;

    public SearchPresenterImpl(SearchView view) {
        this.view = view;
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void loadHotWords() {
    }

    @Override
    public void loadCategoriesAndHistory() {
    }

    @Override
    public void search(Goods_Search_Hot_New word) {
    }
}
