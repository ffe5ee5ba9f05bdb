/*
 * Lists the views and objects that IndexHomeFragment hands to IndexHomePresenter, which is
 * constructed with the fragment as this type.
 */
package com.belrelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrelor.shoppingguide.ui.widget.DragFloatView;
import com.belrelor.shoppingguide.ui.widget.HackyViewPager;
import com.belrelor.shoppingguide.ui.widget.MyGridView;
import com.belrelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    // 标题搜索栏
    TextView getTitleSearchDesc();

    // 错误重新加载
    LinearLayout getErrorReloadLayout();

    /**
     * Its name matches RecyclerPageView's method, but IndexHomeFragment returns its bound a3e
     * indicator here.
     */
    View getCutLineView();

    MyGridView getGridMenu();

    ImageView getFloatContentView();

    DragFloatView getDragFloatView();

    LinearLayout getFloatCloseLayout();
    // tab 相关
    HackyViewPager getViewPager();
    CustomTabLayout getTabLayout();
    Activity getHostActivity();
    Fragment getFragment();

}
