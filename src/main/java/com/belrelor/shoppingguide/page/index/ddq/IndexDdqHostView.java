package com.belrelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrelor.shoppingguide.ui.widget.HackyViewPager;
import com.belrelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * These are the accessors the ddq host page exposes: its activity, loading and error views, round
 * pager, indicator and retry button.
 */
public interface IndexDdqHostView {
    Activity getHostActivity();

    FragmentManager getPagerFragmentManager();

    LinearLayout getLoadingLayout();

    HackyViewPager getViewPager();

    RecyclerIndicatorView getIndicatorView();

    LinearLayout getErrorReloadLayout();

    RelativeLayout getEmptyContainer();

    Button getRetryButton();
}
