/*
 * Holds one vertical LinearLayout inside the ScrollView and rebuilds its children each time
 * setTabAdapter runs. Each tab's click handler notes whether the tab was already checked, selects
 * it, then tells every listener, so listeners always see the new selection painted. Call
 * setTabHeight before setTabAdapter, because tab heights are fixed when the tabs are built.
 */
package com.belrelor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical, scrolling column of tabs, one TextTabItemView per adapter position. A tab tap selects
 * it and tells the listeners; setTabSelected only changes the shown selection.
 */
public class VerticalTabLayout extends ScrollView {

    /** Told when the user taps a tab. */
    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItemView tab, int position);

        void onTabReselected(VerticalTabItemView tab, int position);
    }

    private final LinearLayout tabStrip;
    /**
     * Called in the order they were added. Duplicates are not filtered, so a listener added twice
     * is told twice.
     */
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * The default WRAP_CONTENT lets each tab take the height of its text.
     */
    private int tabHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Height in px of the tabs built by the next setTabAdapter. */
    public void setTabHeight(int px) {
        tabHeight = px;
    }

    /** Replaces the tabs with one per adapter position and selects the first. */
    public void setTabAdapter(VerticalTabAdapter adapter) {
        // Old tabs and their click handlers go; registered listeners stay.
        tabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of i for the click handler, which runs long after the loop has ended.
            final int position = i;
            final TextTabItemView tab = new TextTabItemView(getContext(), adapter.getTabItem(i).title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setTabSelected, which would otherwise always leave this tab
                    // checked.
                    boolean reselected = tab.isChecked();
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // Selecting tab 0 here only paints it; no listener is told. With no tabs, nothing is
        // selected.
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    /** Checks the tab at position, unchecks the others and scrolls it into view. */
    public void setTabSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((VerticalTabItemView) tabStrip.getChildAt(i)).setChecked(i == position);
        }
        View tab = tabStrip.getChildAt(position);
        // A position outside the tab range unchecks every tab and skips the scroll, since
        // getChildAt then returns null.
        if (tab != null) {
            // Centres the tab in the view. With a 600 px view and a 100 px tab whose top is at
            // 1000, the target is 1000 - 250 = 750.
            smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }
}
