/*
 * Backs every goods RecyclerView with one list of NormGoodsBean. Callers replace the list with
 * setData or append pages with addData. Binding shows title and price, and a tap first records the
 * item in the browse history, then opens its URL in WebViewActivity.
 */
package com.belrelor.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.model.NormGoodsBean;
import com.belrelor.shoppingguide.page.footprint.BrowseHistory;
import com.belrelor.shoppingguide.page.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器，所有商品列表共用：点击商品记入足迹并在应用内网页打开商品链接。
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {

    private final Activity activity;
    /**
     * Owned and filled only through setData and addData. The caller's lists are copied in element
     * by element, so later changes to them do not reach the adapter.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();

    public GoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    /** 替换全部数据（刷新、第一页）。 */
    public void setData(List<NormGoodsBean> list) {
        // Clearing first and then reusing addData means a refresh triggers only one notify, after
        // the new items are in.
        goodsList.clear();
        addData(list);
    }

    /** 追加一页数据。 */
    public void addData(List<NormGoodsBean> list) {
        goodsList.addAll(list);
        // Every row is rebound even when a page is only appended, so earlier rows redraw as well.
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getData() {
        // Returns the live list, not a copy. Changes made through it show only after the next
        // notify.
        return goodsList;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        // final so the click listener keeps the item bound at this moment, not whatever the
        // recycled holder shows later.
        final NormGoodsBean goods = goodsList.get(position);
        holder.title.setText(goods.getTitle());
        holder.price.setText("¥" + goods.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history entry is written before the page opens, so it is recorded even if
                // the user never returns from the web page.
                BrowseHistory.record(activity, goods);
                WebViewActivity.open(activity, goods.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        GoodsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_goods_title);
            price = (TextView) itemView.findViewById(R.id.item_goods_price);
        }
    }
}
