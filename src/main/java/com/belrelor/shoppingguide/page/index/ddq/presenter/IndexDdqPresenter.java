/*
 * The contract the rush-buy host uses to start loading its rounds.
 */
package com.belrelor.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢场次页的 presenter。
 */
public interface IndexDdqPresenter {

    void loadData();
}
