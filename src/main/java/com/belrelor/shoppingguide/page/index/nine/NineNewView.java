/*
 * Widgets NineNewPresenter drives on the 9.9 page: the navigation strip, the tab strip, the pager
 * with its fragment manager, swipe refresh, the loading and error-retry layouts, and the host
 * activity used for requests and layout managers.
 */
package com.belrelor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belrelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9块9 页面交给 NineNewPresenter 的视图。
 */
public interface NineNewView {

    Activity getHostActivity();

    RecyclerView getNavigationRecyclerView();

    FrameLayout getIndicatorBase();

    /**
     * The presenter's failure path treats a null return here as the view having gone away.
     */
    LinearLayout getLoadingLayout();

    ViewPager getViewPager();

    FragmentManager getPagerFragmentManager();

    SwipeToLoadLayout getSwipeLayout();

    AppBarLayout getAppBarLayout();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
