/*
 * Contract for the favorites page: call init once, then loadData as often as needed.
 */
package com.belrelor.shoppingguide.page.favorite.presenter;

/**
 * 收藏页的 presenter。
 */
public interface CollectPresenter {

    void init();

    void loadData(int type);
}
