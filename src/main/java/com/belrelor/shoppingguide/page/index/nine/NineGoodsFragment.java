/*
 * Shows one 9.9 tab as a two-column grid of goods priced at most MAX_PRICE, fetched ten at a time.
 * FloatCounter holds this fragment as its NextPageLoader and calls loadNextPage when it wants
 * more. The page and total fields, shared by loadNextPage and loadPage, decide whether another
 * page exists. The fragment must sit inside an IndexNineNewFragment, because onCreateView casts
 * its parent to that type to reach the floating buttons the counter drives.
 */
package com.belrelor.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.belrelor.shoppingguide.util.recycler.FloatCounter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 9块9 的一个 Tab：该分类（cid 0 为全部）价格不超过 9.9 的商品，滚到最后一项时加载下一页。
 */
public class NineGoodsFragment extends Fragment implements FloatCounter.NextPageLoader {

    /**
     * NineNewPresenter also sends this when it asks for tabs, so the tabs and the goods use the
     * same price cap.
     */
    public static final String MAX_PRICE = "9.9";
    /**
     * Sent as size and used by loadNextPage to tell whether the last page came back full.
     */
    private static final int SIZE = 10;

    private GoodsListAdapter adapter;
    private FloatCounter counter;
    /**
     * Page most recently requested; it is set before the request goes out and stepped back if the
     * request fails.
     */
    private int page;
    /**
     * Item count reported by the server; it stays zero until the first reply, which keeps
     * loadNextPage from running early.
     */
    private int total;

    /**
     * cid 0 means all categories; the value rides in the arguments and is read again on every page
     * load.
     */
    public static NineGoodsFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(getActivity());
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new GoodsListAdapter(getActivity());
        recycler.setAdapter(adapter);
        // 浮动计数：第一行「当前位置 / 总数」，第二块回到顶部
        IndexNineNewFragment host = (IndexNineNewFragment) getParentFragment();
        LinearLayout num = host.getLinearFloatBtnNum();
        counter = new FloatCounter(recycler, host.getRelativeFloatBtn(), (TextView) num.getChildAt(0),
                (TextView) num.getChildAt(1), host.getLinearFloatBtnToTop(), this);
        // Each new view gets a new adapter, so loading restarts from page one.
        loadPage(1);
        return recycler;
    }

    @Override
    public void loadNextPage() {
        // Loads only when every requested page came back full and the server has more. With page
        // 2, 20 items and a total of 35, it loads page 3; a short last page (15 items) or 35 of 35
        // stops it. Because page advances as soon as a request starts, 20 items against page 3
        // also blocks a second request while one is pending.
        if (adapter.getItemCount() == page * SIZE && adapter.getItemCount() < total) {
            loadPage(page + 1);
        }
    }

    private void loadPage(final int p) {
        page = p;
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", RequestParamsHelper.encodeParam("goods/list"));
        maps.put("max_price", RequestParamsHelper.encodeParam(MAX_PRICE));
        int cid = getArguments().getInt("cid");
        // Leaving cid out asks for every category.
        if (cid != 0) {
            maps.put("cid", RequestParamsHelper.encodeParam(String.valueOf(cid)));
        }
        maps.put("page", RequestParamsHelper.encodeParam(String.valueOf(p)));
        maps.put("size", RequestParamsHelper.encodeParam(String.valueOf(SIZE)));
        HttpApiFactory.createApi("http://mapi.shop.example/").getGoodsList(RequestParamsHelper.buildParams(maps, getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseGoodsList>() {
            @Override
            public void call(ResponseGoodsList response) {
                // Each reply refreshes total and passes it to the counter before the reply's items
                // reach the adapter.
                total = response.getData().getTotal();
                counter.setTotal(total);
                adapter.addData(response.getData().getList());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("NineGoodsFragment--loadPage-->" + throwable);
                // Stepping back restores item count == page * SIZE, so the next scroll retries the
                // same page: if page 3 fails with 20 items shown, page returns to 2.
                page = p - 1;
            }
        });
    }
}
