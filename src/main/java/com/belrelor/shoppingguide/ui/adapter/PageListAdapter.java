/*
 * Feeds a fixed list of fragments to a ViewPager. getItem and getCount read the list, and
 * instantiateItem writes back whichever fragment the FragmentManager actually attached.
 */
package com.belrelor.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 页面列表的 ViewPager 适配器。重建后 FragmentManager 恢复的页面替换列表里新建的页面，
 * 所以列表里总是在用的页面（推送等交给它们）。
 */
public class PageListAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> pages;

    public PageListAdapter(FragmentManager fm, List<T> pages) {
        super(fm);
        // Not copied: the caller's list is the one instantiateItem overwrites, so the caller also
        // sees the restored pages.
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses the fragment it already holds for this position and calls
        // getItem only when it has none. The result may therefore differ from the list entry.
        Object page = super.instantiateItem(container, position);
        pages.set(position, (T) page);
        return page;
    }
}
