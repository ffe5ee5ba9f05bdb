/*
 * Clears its text when a touch is released inside the square at its right end, then still passes
 * the event to EditText's normal handling.
 */
package com.belrelor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText whose text is cleared when the user taps its right end (a square as wide as the view is
 * high, where the clear icon sits).
 */
public class CleanableEditText extends EditText {

    public CleanableEditText(Context context) {
        super(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: width 600 and height 80 give x ≥ 520 as the clear zone. Only the release
        // counts, so a press that starts there but is dragged out does nothing.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() >= getWidth() - getHeight()) {
            setText("");
        }
        // Always delegated, so focus, cursor placement and the keyboard behave as in a plain
        // EditText.
        return super.onTouchEvent(event);
    }
}
