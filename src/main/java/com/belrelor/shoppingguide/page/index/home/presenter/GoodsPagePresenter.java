/*
 * Holds the paging state for one home goods list. clearData installs a fresh adapter and resets
 * page and total. load fetches one page through the subclass's request and either replaces the
 * list (page 1) or appends to it. The FloatCounter built in loadPage calls loadNextPage back.
 * While loading is set, no second request starts, and the total from the last reply caps how far
 * paging goes. Both clearData and loadPage must have run before a reply arrives, since the reply
 * handler uses the adapter and the counter.
 */
package com.belrelor.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.index.home.RecyclerPageView;
import com.belrelor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.belrelor.shoppingguide.util.recycler.FloatCounter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页商品列表共用：按页加载（滚到最后一项时取下一页，取完最后一页为止）、浮动计数、下拉刷新、出错重试。
 */
abstract class GoodsPagePresenter implements FloatCounter.NextPageLoader {

    final RecyclerPageView view;
    private GoodsListAdapter adapter;
    private FloatCounter counter;
    /**
     * The last page that loaded successfully; 0 after clearData.
     */
    private int page;
    /**
     * The item count the server reports for the whole list, compared against the adapter's item
     * count, not against one page.
     */
    private int total;
    private boolean loading;

    GoodsPagePresenter(RecyclerPageView view) {
        this.view = view;
    }

    /** 加上路由与筛选参数，发出请求。 */
    abstract Observable<ResponseGoodsList> request(Map<String, Object> maps);

    /** 页面显示时接过首页共用的计数块（当前位置 / 总数、回到顶部），position 为首个可见项。 */
    public void loadPage(int position) {
        // Removes every scroll listener on the list before a new counter is built, so repeated
        // calls start from none.
        view.getRecyclerView().clearOnScrollListeners();
        counter = new FloatCounter(view.getRecyclerView(), view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(),
                view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop(), this);
        // The total survives page switches, so the count is right before any new request.
        counter.setTotal(total);
        // The float block shows only when the first visible item is past position 1: hidden at 0
        // or 1, shown at 2.
        view.getRelativeFloatBtn().setVisibility(position > 1 ? View.VISIBLE : View.GONE);
    }

    /** 换上空列表，从第一页重新开始。 */
    public void clearData() {
        page = 0;
        total = 0;
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void loadNextPage() {
        // For example, with 20 of 45 items shown it loads page + 1, and at 45 of 45 it stops. It
        // also does nothing while a request is in flight.
        if (!loading && adapter.getItemCount() < total) {
            load(page + 1);
        }
    }

    void load(final int p) {
        // Set before the request goes out, so a scroll during it cannot start a duplicate page.
        loading = true;
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", RequestParamsHelper.encodeParam(String.valueOf(p)));
        request(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        loading = false;
                        view.getRefreshLayout().setRefreshing(false);
                        // The page only advances on success, so after a failure the next
                        // loadNextPage asks for the same page again.
                        page = p;
                        total = response.getData().getTotal();
                        // Page 1 replaces the list, so a refresh or a new sort never appends to
                        // old items.
                        if (p == 1) {
                            adapter.setData(response.getData().getList());
                        } else {
                            adapter.addData(response.getData().getList());
                        }
                        counter.setTotal(total);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Cleared before the view check, so a later load can still start even if
                        // the views are gone.
                        loading = false;
                        // 请求期间视图已销毁（解绑）时不再更新
                        if (view.getRefreshLayout() == null) {
                            return;
                        }
                        view.getRefreshLayout().setRefreshing(false);
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                        // 重试同一页
                        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Also used when p is above 1, in which case a successful retry
                                // appends its items.
                                load(p);
                            }
                        });
                    }
                });
    }
}
