/*
 * Builds the tab as a centred 14sp TextView that fills the item view. The checked state is kept in
 * a field, so isChecked and toggle agree with whatever setChecked last painted.
 */
package com.belrelor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Vertical tab showing a title; checked tabs have a red title on white, the others a dark grey
 * title on light grey.
 */
public class TextTabItemView extends VerticalTabItemView {

    private final TextView titleView;
    private boolean checked;

    public TextTabItemView(Context context, String title) {
        super(context);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Paints the unchecked colours at once, so a new tab never shows default colours before
        // the layout selects one.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        titleView.setTextColor(checked ? Color.RED : 0xFF333333);
        setBackgroundColor(checked ? Color.WHITE : 0xFFF5F5F5);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the colours follow the flipped state.
        setChecked(!checked);
    }
}
