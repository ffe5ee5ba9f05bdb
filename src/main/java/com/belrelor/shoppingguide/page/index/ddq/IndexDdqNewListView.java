package com.belrelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belrelor.shoppingguide.model.RushBuyRoundBean;
import com.belrelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * This is the contract between IndexDdqNewListFragment and its presenter. The float button,
 * coordinator and app bar getters return views owned by the host IndexDdqNewFragment
 * and shared by every list page.
 */
public interface IndexDdqNewListView {

    Activity getHostActivity();

    /**
     * 返回BetterRecyclerView容器布局（RecyclerView）
     */
    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyView();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
