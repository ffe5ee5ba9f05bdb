/*
 * Drives one rush-buy round's goods list. clearData installs a fresh adapter and float counter on
 * the page's RecyclerView. requestData fetches the round's goods on the IO scheduler and handles
 * the reply on the main thread. setCurrentPosition rebinds the host's shared float buttons when
 * this page is shown. clearData must run before a reply arrives, since both callbacks use the
 * adapter and counter it creates, and each callback first passes through finishLoading.
 */
package com.belrelor.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.TextView;

import com.belrelor.shoppingguide.model.NormGoodsBean;
import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.belrelor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.belrelor.shoppingguide.util.recycler.FloatCounter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 一个咚咚抢场次的商品列表。
 */
public class IndexDdqNewListPresenter {

    private final IndexDdqNewListView view;
    private GoodsListAdapter adapter;
    /**
     * Set together with adapter in clearData and null until then, which setCurrentPosition checks
     * before using adapter.
     */
    private FloatCounter counter;

    public IndexDdqNewListPresenter(IndexDdqNewListView view) {
        this.view = view;
    }

    /** The shown page takes the host's shared float counter (position, total, to-top). */
    public void setCurrentPosition(int position) {
        ((TextView) view.getLinearFloatBtnNum().getChildAt(0)).setText(String.valueOf(position));
        // Rebound on every call so the shared to-top button scrolls this page's list rather than
        // the page shown before.
        view.getLinearFloatBtnToTop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
            }
        });
        // Refreshes the shared counter's total from this page's adapter so the display matches the
        // shown page.
        if (counter != null) {
            counter.setTotal(adapter.getItemCount());
        }
    }

    public void clearData() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        // The last argument is null, so this counter gets no next-page loader and the list comes
        // from a single request.
        counter = new FloatCounter(view.getRecyclerView(), view.getRelativeFloatBtn(), (TextView) view.getLinearFloatBtnNum().getChildAt(0),
                (TextView) view.getLinearFloatBtnNum().getChildAt(1), view.getLinearFloatBtnToTop(), null);
    }

    /** 70004 first load (with the loading view), 70001 pull to refresh. */
    public void requestData(final int type) {
        // Only the first load shows the loading view; a pull to refresh shows the swipe layout's
        // own indicator instead.
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hides the error layout left by an earlier failure before trying again.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", RequestParamsHelper.encodeParam("ddq/goods"));
        // This page's round is sent by its round_show value, the same string IndexDdqPresenterImpl
        // puts in the indicator title.
        maps.put("round", RequestParamsHelper.encodeParam(view.getRushBuyRound().getRound_show()));
        HttpApiFactory.createApi("http://mapi.shop.example/").getGoodsList(RequestParamsHelper.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseGoodsList>() {
            @Override
            public void call(ResponseGoodsList response) {
                if (!finishLoading()) {
                    return;
                }
                List<NormGoodsBean> list = response.getData().getList();
                // Uses setData rather than addData, so a refresh replaces the list shown before.
                adapter.setData(list);
                counter.setTotal(list.size());
                // An empty reply shows the empty view, and any later non-empty reply hides it
                // again.
                view.getEmptyView().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!finishLoading()) {
                    return;
                }
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry always uses 70004, so it shows the loading view even when the
                        // failed request was a refresh.
                        requestData(70004);
                    }
                });
            }
        });
    }

    /** false when the pager has destroyed this page's views: the reply is dropped. */
    private boolean finishLoading() {
        // Checked before any other view access so a late reply touches nothing. When the views
        // exist, both the loading view and the refresh spinner are stopped, whichever kind of load
        // it was.
        if (view.getLoadingLayout() == null) {
            return false;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        return true;
    }
}
