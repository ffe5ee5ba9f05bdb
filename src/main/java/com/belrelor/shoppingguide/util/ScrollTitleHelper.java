/*
 * Sets a title bar's background alpha from the current scroll offset.
 */
package com.belrelor.shoppingguide.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.belrelor.shoppingguide.util.common.DensityUtil;

/**
 * 标题栏随滚动渐变：滚动 0 时背景透明，滚过 100dp 后完全不透明。
 */
public class ScrollTitleHelper {

    public static void updateTitle(Context context, int y, int oldy, View title) {
        Drawable background = title.getBackground();
        // A title with no background is left as it is.
        if (background != null) {
            // Negative y counts as 0 and the ratio is capped at 1. For example, on a density-2
            // screen 100dp is 200px, so y = 50 gives 0.25 and alpha (int) 63.75 = 63.
            float fraction = Math.min(1f, Math.max(0, y) / (float) DensityUtil.dpToPx(100));
            // mutate() keeps this alpha change from reaching other views that share the drawable's
            // state.
            background.mutate().setAlpha((int) (255 * fraction));
        }
    }
}
