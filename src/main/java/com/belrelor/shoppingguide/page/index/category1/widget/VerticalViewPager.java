/*
 * Leaves ViewPager's paging logic untouched and changes only what it sees and draws. The pager
 * still computes horizontal page offsets, and the transformer turns each into a vertical offset.
 * Swapped coordinates make a vertical drag read as a horizontal one, so the two halves must agree.
 */
package com.belrelor.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager that pages vertically: a page transformer turns the horizontal slide into a vertical
 * one, and touch events reach the pager with x and y swapped.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // True asks the pager to draw the page views from last to first.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** Cancels the horizontal slide of each page and moves it vertically instead. */
    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Position is the page's offset from the current page in page sizes. Pages more than
            // one page away are hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // Multiplying the width by -position cancels the pager's own horizontal placement.
                // For example, at 0.5 the page moves back half a width and down half a height.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }

    /** Swaps the event's x and y, scaled to the pager's size. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales each axis into the other's range. On a 1080 by 1920 view, a touch at (540, 480)
        // becomes (270, 960).
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps back, because the same event object still goes on to child views when it is not
        // intercepted.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
