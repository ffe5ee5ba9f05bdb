/*
 * Builds one text tab per page title of a ViewPager and keeps the tabs in step with the pager in
 * both directions. A tab tap sets the pager's current item, and the shared pageListener then
 * colours that tab, sizes it and scrolls it into place. setupWithViewPager must come before
 * notifyDataSetChanged, which reads the pager.
 */
package com.belrelor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrelor.shoppingguide.util.common.DensityUtil;

/**
 * Horizontal strip of text tabs, one per page title of a ViewPager. A tab tap shows its page; a
 * page change colours its tab and scrolls it to scrollOffset px from the strip's left edge.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.RED;
    private static final int COLOR_NORMAL = 0xFF333333;

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * Both sizes default to 14 sp, so tabs differ only in colour until setTabTextSize is called.
     */
    private float selectedTextSize = 14;
    private float normalTextSize = 14;
    /**
     * Defaults to 0, which scrolls the selected tab to the strip's left edge.
     */
    private int scrollOffset;

    /**
     * Kept in a field so the same instance can be removed from an old pager in setupWithViewPager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            scrollToTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs are narrower than the view.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width lets the tabs grow past the view, so it can scroll.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Text sizes in sp of the selected tab and of the others. */
    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        // Before a pager is attached, the sizes are only stored and take effect when the tabs are
        // built.
        if (pager != null) {
            selectTab(pager.getCurrentItem());
        }
    }

    /** Distance in px from the left edge at which the selected tab is scrolled. */
    public void setScrollOffset(int px) {
        scrollOffset = px;
    }

    /** Follows the pager's pages and builds the tabs from its adapter. */
    public void setupWithViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops it from driving this strip too.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        // Cleared first, so calling this again after the adapter changes rebuilds the tabs instead
        // of adding duplicates.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            // Without an adapter the strip stays empty.
            return;
        }
        int padding = DensityUtil.dpToPx(12);
        for (int i = 0; i < adapter.getCount(); i++) {
            // final copy for the listener, which must open this tab's page and not the loop's last
            // value.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ViewPager calls onPageSelected only when the item actually changes, so
                    // tapping the current tab neither recolours nor scrolls.
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // onPageSelected does not fire for the page already shown, so the initial tab is styled
        // here but not scrolled.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            // Text size is set on every tab each time, so a tab that loses selection shrinks back.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
        }
    }

    private void scrollToTab(int position) {
        // null when the position has no tab, for example when the adapter changed without a
        // rebuild.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Example: tab left edge 400 and offset 100 give a target of 300. HorizontalScrollView
            // clamps the target to its scroll range, so the first and last tabs stop at the ends.
            smoothScrollTo(tab.getLeft() - scrollOffset, 0);
        }
    }
}
