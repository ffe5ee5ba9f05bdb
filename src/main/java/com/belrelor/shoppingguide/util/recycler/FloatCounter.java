/*
 * Drives a floating counter from a list's scroll events. It shows the last visible position
 * against a total the caller sets, shows itself only once the first item has scrolled away,
 * scrolls to the top when tapped, and asks the loader for more when the last item comes into view.
 * The constructor registers both the scroll listener and the click handler, so a caller only
 * builds it and keeps the total current.
 */
package com.belrelor.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 商品列表的浮动按钮：滚动时显示「当前位置 / 总数」，点击回到顶部；滚到最后一项时请求下一页。
 */
public class FloatCounter extends RecyclerView.OnScrollListener {

    /** 加载下一页。 */
    public interface NextPageLoader {
        void loadNextPage();
    }

    private final View base;
    private final TextView current;
    private final TextView total;
    private final NextPageLoader loader;

    public FloatCounter(final RecyclerView recycler, View base, TextView current, TextView total, View toTop,
                        NextPageLoader loader) {
        this.base = base;
        this.current = current;
        this.total = total;
        this.loader = loader;
        recycler.addOnScrollListener(this);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler.scrollToPosition(0);
            }
        });
    }

    /**
     * The total is plain text the caller supplies and is never read from the adapter.
     */
    public void setTotal(int count) {
        total.setText(String.valueOf(count));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes a LinearLayoutManager or a subclass such as GridLayoutManager; any
        // other layout manager throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = layoutManager.findLastVisibleItemPosition();
        // The count is 1-based, so a last visible position of 9 reads "10".
        current.setText(String.valueOf(last + 1));
        // First visible position 0 hides the counter; 1 or more shows it.
        base.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        // last is -1 when nothing is laid out, and the guard skips that case. With 12 items the
        // loader runs when position 11 is the last visible one. It runs again on every scroll
        // event while that stays true, and a null loader turns paging off.
        if (loader != null && last >= 0 && last == recyclerView.getAdapter().getItemCount() - 1) {
            loader.loadNextPage();
        }
    }
}
