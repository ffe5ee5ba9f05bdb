/*
 * Contract for a paged goods list: load a page by position, clear, load everything, or load by a
 * type code.
 */
package com.belrelor.shoppingguide.page.index.home.presenter;

/**
 * 商品列表页的 presenter。
 */
public interface ListPresenter {

    void loadPage(int position);

    void clearData();

    void loadData();

    void loadDataByType(int type);
}
