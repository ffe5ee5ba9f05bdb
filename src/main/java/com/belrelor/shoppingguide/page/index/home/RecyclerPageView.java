package com.belrelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * A narrower page contract than GoodsListView, with no empty, error, retry, sort or page tag
 * accessors.
 */
public interface RecyclerPageView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    RelativeLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getLoadingLayout();

    View getCutLineView();

    GridLayoutManager getLayoutManager();

}
