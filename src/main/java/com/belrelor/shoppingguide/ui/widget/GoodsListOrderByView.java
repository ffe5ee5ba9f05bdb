/*
 * Row of three equal-width text choices. The index of each title is its order type. A tap on an
 * unselected choice recolours the row through select and then calls the listener with that index.
 * orderType holds the current choice.
 */
package com.belrelor.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrelor.shoppingguide.util.common.DensityUtil;

/**
 * Sort choices of a goods list: 综合 (0), 销量 (1), 价格 (2). A tap selects a choice and tells the
 * listener when the choice changed.
 */
public class GoodsListOrderByView extends LinearLayout {

    /** Told the new order type when the user picks another choice. */
    public interface OnOrderChangeListener {
        void onOrderChange(int orderType);
    }

    /**
     * Position in this array is the order type handed to the listener and returned by
     * getOrderType.
     */
    private static final String[] TITLES = {"综合", "销量", "价格"};
    private static final int COLOR_SELECTED = Color.RED;
    private static final int COLOR_NORMAL = 0xFF333333;

    private int orderType;
    private OnOrderChangeListener onOrderChangeListener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Vertical padding only. Widths come from the layout weight.
        int padding = DensityUtil.dpToPx(10);
        for (int i = 0; i < TITLES.length; i++) {
            final int type = i;
            TextView choice = new TextView(context);
            choice.setText(TITLES[i]);
            choice.setGravity(Gravity.CENTER);
            choice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            choice.setPadding(0, padding, 0, padding);
            choice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current choice does nothing, so the listener hears only real
                    // changes.
                    if (type != orderType) {
                        select(type);
                        if (onOrderChangeListener != null) {
                            onOrderChangeListener.onOrderChange(type);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the row into equal thirds.
            addView(choice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Initial choice 0 is set without calling the listener, which cannot be registered yet
        // anyway.
        select(0);
    }

    /** 0 综合, 1 销量, 2 价格. */
    public int getOrderType() {
        return orderType;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        onOrderChangeListener = listener;
    }

    /**
     * Casts every child to TextView, so the layout must hold only the choices added in the
     * constructor.
     */
    private void select(int type) {
        orderType = type;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == type ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
