/*
 * Gives CollectPresenterImpl direct access to the favorites page widgets; the presenter sets their
 * visibility, text and listeners itself. Each getter must return the same live widget every time,
 * because clicks are matched by identity.
 */
package com.belrelor.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 收藏页交给 CollectPresenter 的视图。
 */
public interface CollectView {

    /**
     * Used as the Context for login state and requests, and to start the login page.
     */
    Activity getHostActivity();

    CheckBox getCheckboxCollectInvalid();

    LinearLayout getLinearAllCbx();

    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllRemind();

    /**
     * Clicks on this bar trigger deletion; it is shown only in manage mode.
     */
    LinearLayout getLinearCollectDelete();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getMSwipeToLoadLayout();

    LinearLayout getLinearCollectManage();

    LinearLayout getLinearErrorReload();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectManage();

    Button getBtnErrorReload();

    LinearLayout getLinearInvalidBase();

    /**
     * The presenter treats null here as a detached page and skips its error updates.
     */
    LinearLayout getLinearLoading();

    LinearLayout getLinearInvalidCbx();

    TextView getTvLoadingMessage();

    TextView getTvCollectInvalidNum();

    LinearLayout getLinearNotLogin();

    LinearLayout getLinearAllBase();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    TextView getTvCollectInvalidBracket2();

    TextView getTvCollectInvalidRemind();

    TextView getBtnToLogin();

    RelativeLayout getRelativeFloatBtn();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();
}
