/*
 * Catches any IllegalArgumentException from ViewPager's interception and reports the event as not
 * intercepted, so the gesture goes on without a crash.
 */
package com.belrelor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that swallows the "pointerIndex out of range" IllegalArgumentException a multi-touch
 * gesture can raise in onInterceptTouchEvent.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false leaves this event with the children. Later events are intercepted normally
            // again.
            return false;
        }
    }
}
