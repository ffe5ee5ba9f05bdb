/*
 * Gives the vertical pager one CategoryLevel2Fragment per page-data entry, built from that entry
 * when the pager asks for the page. As a state pager adapter, it can destroy off-screen pages and
 * rebuild them later.
 */
package com.belrelor.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrelor.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.belrelor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 分类页右侧竖向 ViewPager：每个一级分类一页。
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> datas;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> datas) {
        super(fm);
        this.datas = datas;
    }

    /**
     * Swaps in the new list and makes the pager ask again for its count and pages. Without the
     * notify, the pager keeps working from the old count.
     */
    public void setData(List<CategoryLevel2Base> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(datas.get(position));
    }

    @Override
    public int getCount() {
        return datas.size();
    }
}
