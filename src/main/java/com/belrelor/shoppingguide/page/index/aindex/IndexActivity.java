/*
 * Hosts the six top-level pages in a pager, with a bottom bar built at runtime from the index_tabs
 * string array. Tab i selects page i and page changes recolor the tabs, so the titles must be
 * listed in the same order as the pages. Key presses and new intents go to the page at the current
 * pager position: keys through static methods of the page classes, intents through the page
 * instance.
 */
package com.belrelor.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.belrelor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.belrelor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.belrelor.shoppingguide.page.index.home.IndexHomeFragment;
import com.belrelor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.belrelor.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.belrelor.shoppingguide.ui.adapter.PageListAdapter;
import com.belrelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belrelor.shoppingguide.ui.widget.HackyViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * 首页：六个一级页面（首页、分类、咚咚抢、9块9、收藏、我的）放在 ViewPager 中，底部 Tab 切换。
 */
public class IndexActivity extends AppCompatActivity {

    private HackyViewPager viewPager;
    private LinearLayout bottomBar;
    /**
     * Fixed-size list from Arrays.asList, kept in pager order; onNewIntent indexes it by the
     * current item.
     */
    private List<BaseChildFragment> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        viewPager = (HackyViewPager) findViewById(R.id.index_pager);
        bottomBar = (LinearLayout) findViewById(R.id.index_bottom_bar);
        pages = Arrays.asList(IndexHomeFragment.newInstance("index"), IndexCategoryPro1Fg.newInstance(),
                IndexDdqNewFragment.newInstance("index"), IndexNineNewFragment.newInstance("index"),
                IndexCollectFragment.newInstance("index"), IndexPersonalFragment.newInstance("index"));
        // 六个页面常驻，页面静态持有的视图不会被销毁
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        viewPager.setAdapter(new PageListAdapter<>(getSupportFragmentManager(), pages));
        String[] titles = getResources().getStringArray(R.array.index_tabs);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false switches pages without the swipe animation.
                    viewPager.setCurrentItem(position, false);
                }
            });
            // Width 0 with weight 1 splits the bar evenly among the tabs.
            bottomBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener does not fire for the initial page, so the first tab is colored here.
        selectTab(0);
    }

    private void selectTab(int position) {
        // Every child is cast to TextView; only the tab at position gets the bl color, and the
        // rest get aj.
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            ((TextView) bottomBar.getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.bl : R.color.aj));
        }
    }

    /**
     * 按键先交给当前页面的静态按键方法，返回 true 表示已处理。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The cases follow page order; position 4, the favorites page, and any unknown position
        // fall to default and are not consumed.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexHomeFragment.onKeyDown(keyCode, event);
                break;
            case 1:
                handled = IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        // Unhandled keys go to the standard Activity handling.
        return handled || super.onKeyDown(keyCode, event);
    }

    /**
     * 推送打开：交给当前页面处理。
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);
        pages.get(viewPager.getCurrentItem()).onNewIntent(intent);
    }

    /**
     * 底部 Tab 回到首页。
     */
    public void resetTabs() {
        // Switches without animation; onPageSelected still recolors the tabs.
        viewPager.setCurrentItem(0, false);
    }

    /**
     * 重新请求首页顶部分类 Tab。
     */
    public void refreshTabs() {
        // Goes through a static method, so no page instance is needed.
        IndexHomeFragment.reloadTabs();
    }
}
