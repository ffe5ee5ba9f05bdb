/*
 * Shows the browse history as a two-column grid built in code, with no layout file. The list is
 * read from BrowseHistory on every resume rather than once in onCreate, so goods recorded
 * elsewhere appear when the user comes back.
 */
package com.belrelor.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrelor.shoppingguide.ui.adapter.GoodsListAdapter;

/**
 * 足迹：浏览过的商品
 */
public class BrowseGoodsActivity extends AppCompatActivity {

    private GoodsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recycler = new RecyclerView(this);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GoodsListAdapter(this);
        recycler.setAdapter(adapter);
        setContentView(recycler);
    }

    // 回到本页时按最新的足迹（最新的在前）重新显示
    @Override
    protected void onResume() {
        super.onResume();
        adapter.setData(BrowseHistory.load(this));
    }
}
