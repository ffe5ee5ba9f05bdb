/*
 * Lists the accessors a page with a pull-to-refresh list exposes: host activity, the list and its
 * grid layout manager, refresh layout, footer, error view and retry button, and the float-button
 * views with their current and total counters.
 */
package com.belrelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * A narrower page contract than GoodsListView (which extends it), with no empty, sort or page tag
 * accessors.
 */
public interface RecyclerPageView {

    Activity getHostActivity();

    /**
     * GoodsListView overrides this with a BetterRecyclerView return type.
     */
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getFooterLayout();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    View getCutLineView();

    GridLayoutManager getLayoutManager();

    LinearLayout getErrorLayout();

    Button getRetryButton();
}
