/*
 * Feeds the vertical tab column one text tab per first-level category and labels each tab with the
 * category title. Positions map one to one onto the backing list. Every tab spans one slot with no
 * offset, and no group is given. VerticalTabLayout reads only getCount and getTabItem.
 */
package com.belrelor.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.belrelor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.belrelor.shoppingguide.page.index.category1.widget.verticaltablayout.TabModel;
import com.belrelor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabAdapter;

import java.util.List;

/**
 * 分类页左侧竖向 Tab：每个一级分类一个 Tab。
 */
public class CategoryLevel1TabAdapter implements VerticalTabAdapter {

    /**
     * Held as passed in, so later changes to the list show up in getCount and getTabItem.
     */
    private final List<CategoryLevel1> categoryLevel1List;

    public CategoryLevel1TabAdapter(Activity activity, List<CategoryLevel1> categoryLevel1List) {
        this.categoryLevel1List = categoryLevel1List;
    }

    @Override
    public int getCount() {
        return categoryLevel1List.size();
    }

    @Override
    public TabModel.Group getTabGroup(int position) {
        return null;
    }

    @Override
    public TabModel.Item getTabItem(int position) {
        // Indexes the list directly, so a position outside 0 to getCount() - 1 throws.
        return new TabModel.Item(categoryLevel1List.get(position).getTitle());
    }

    @Override
    public int getTabSpan(int position) {
        return 1;
    }

    @Override
    public int getItemOffset(int position) {
        return 0;
    }
}
