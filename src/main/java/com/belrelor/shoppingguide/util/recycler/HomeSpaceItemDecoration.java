/*
 * A SpaceItemDecoration fixed to type 10005, so each item gets half the space on each side plus
 * the full space below.
 */
package com.belrelor.shoppingguide.util.recycler;

import android.content.Context;

/**
 * 首页精选两列网格的间距。
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        super(context, 10005, spaceDp);
    }
}
