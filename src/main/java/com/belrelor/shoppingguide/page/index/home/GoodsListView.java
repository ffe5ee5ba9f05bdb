/*
 * Declares the accessors a goods-list page exposes: on top of the RecyclerPageView contract it
 * adds a page tag, an empty-state layout and a sort bar, and it redeclares several parent
 * accessors.
 */
package com.belrelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belrelor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.belrelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsListView extends RecyclerPageView {
    Activity getHostActivity();

    /**
     * This narrows the parent's RecyclerView return type, so BetterRecyclerView has to be a
     * RecyclerView subclass for the override to compile.
     */
    BetterRecyclerView getRecyclerView();

    String getPageTag();

    SwipeToLoadLayout getRefreshLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getEmptyLayout();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorLayout();

    LinearLayout getFooterLayout();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getCutLineView();
}
