/*
 * Converts dp to whole pixels using the system display density.
 */
package com.belrelor.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * dp 与像素的换算。
 */
public class DensityUtil {

    public static int dpToPx(double dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
