/*
 * Search screen actions: attach listeners, load hot words, load categories with history, and
 * search one word.
 */
package com.belrelor.shoppingguide.page.search.presenter;

import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 搜索页的 presenter。
 */
public interface SearchPresenter {

    void refreshView();

    void loadHotWords();

    void loadCategoriesAndHistory();

    void search(Goods_Search_Hot_New word);
}
