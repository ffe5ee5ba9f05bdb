/*
 * Lists the goods of one category in a two-column grid created in code. onCreate fetches the first
 * page. The scroll listener fetches the next page whenever the grid can no longer scroll down and
 * fewer items are shown than total; page and total are taken from the server each time.
 */
package com.belrelor.shoppingguide.page.index.category1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 分类商品列表：goods/list 取 cid 分类的商品，滚到底部时加载下一页。
 */
public class CategoryGoodsActivity extends AppCompatActivity {

    private GoodsListAdapter adapter;
    /**
     * Last page received; it is 0 before the first response, so the first request asks for page 1.
     */
    private int page;
    /**
     * 0 until a response arrives, so the scroll check loads nothing before the first page.
     */
    private int total;
    /**
     * Set during a request so that repeated scroll events at the bottom do not send the same page
     * twice.
     */
    private boolean loading;

    public static void open(Context context, String cid) {
        // cid travels as a String extra and is later Base64-encoded as the cid field.
        context.startActivity(new Intent(context, CategoryGoodsActivity.class).putExtra("cid", cid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recycler = new RecyclerView(this);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GoodsListAdapter(this);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: after page 1 with 20 items and a total of 45, reaching the bottom loads
                // page 2; once 45 items are shown nothing more is requested.
                if (!loading && !recyclerView.canScrollVertically(1) && adapter.getItemCount() < total) {
                    loadPage();
                }
            }
        });
        setContentView(recycler);
        loadPage();
    }

    private void loadPage() {
        loading = true;
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", RequestParamsHelper.encodeParam("goods/list"));
        maps.put("cid", RequestParamsHelper.encodeParam(getIntent().getStringExtra("cid")));
        maps.put("page", RequestParamsHelper.encodeParam(String.valueOf(page + 1)));
        HttpApiFactory.createApi("http://mapi.shop.example/").getGoodsList(RequestParamsHelper.buildParams(maps, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseGoodsList>() {
            @Override
            public void call(ResponseGoodsList response) {
                page = response.getData().getPage();
                total = response.getData().getTotal();
                adapter.addData(response.getData().getList());
                loading = false;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Clearing the flag lets the next scroll at the bottom retry the same page, since
                // page is unchanged.
                loading = false;
                Toast.makeText(CategoryGoodsActivity.this, "网络出错了", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
