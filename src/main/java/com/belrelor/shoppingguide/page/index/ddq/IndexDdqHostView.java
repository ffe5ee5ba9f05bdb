package com.belrelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrelor.shoppingguide.ui.widget.HackyViewPager;
import com.belrelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * These are the accessors the ddq host page exposes: its activity, containers, banner pager,
 * indicator and retry button.
 */
public interface IndexDdqHostView {
    Activity getHostActivity();

    FragmentManager getPagerFragmentManager();

    LinearLayout getTopContainer();

    HackyViewPager getBannerPager();

    RecyclerIndicatorView getIndicatorView();

    LinearLayout getFooterLayout();

    RelativeLayout getEmptyContainer();

    Button getRetryButton();
}
