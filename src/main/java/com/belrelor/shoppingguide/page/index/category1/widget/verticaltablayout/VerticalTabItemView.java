/*
 * Abstract FrameLayout base for tab entries; concrete subclasses must supply Checkable's
 * setChecked, isChecked and toggle.
 */
package com.belrelor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItemView extends FrameLayout implements Checkable {
    public VerticalTabItemView(Context context) {
        super(context);
    }
}
