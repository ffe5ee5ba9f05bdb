// Stand-in for the FlowLayout library (com.zhy), written from the app's calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Items of a TagFlowLayout and the view of each.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout tagFlowLayout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    void setTagFlowLayout(TagFlowLayout layout) {
        tagFlowLayout = layout;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the TagFlowLayout this adapter is set on. */
    public void notifyDataChanged() {
        if (tagFlowLayout != null) {
            tagFlowLayout.changeAdapter();
        }
    }
}
