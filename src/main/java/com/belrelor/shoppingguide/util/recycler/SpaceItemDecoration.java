/*
 * Adds spacing around each RecyclerView item from a single dp value, converted once to pixels.
 * Type 10005 also gets that space split into left and right halves, and every type gets the full
 * space at the bottom.
 */
package com.belrelor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrelor.shoppingguide.util.common.DensityUtil;

/**
 * 列表间距：type 10005 为两列网格（左右各半个间距），其它为单列（只留底部间距）。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        // The conversion happens once, in the constructor, so getItemOffsets only reads the stored
        // pixel value.
        this.space = DensityUtil.dpToPx(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10005) {
            // Integer halving drops an odd pixel: 9px gives 4 on each side, so two neighbouring
            // cells sit 8px apart.
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
        outRect.bottom = space;
    }
}
