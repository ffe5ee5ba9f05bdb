/*
 * Builds the 9.9 page from one tabs request. loadData shows the loading layout and asks for tabs
 * under the shared price cap. On success it hands the list to showTabs, which gives the pager one
 * NineGoodsFragment per tab, links the tab strip, and fills a horizontal navigation list whose
 * items switch pages. On failure the error layout appears, and its button calls refresh, which
 * repeats loadData with the stored type.
 */
package com.belrelor.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.belrelor.shoppingguide.page.index.nine.NineGoodsFragment;
import com.belrelor.shoppingguide.page.index.nine.NineNewView;
import com.belrelor.shoppingguide.page.web.WebViewActivity;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.dataoke.shoppingguide.app934451.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 9块9：导航、Tab 与每个 Tab 的商品页。
 */
public class NineNewPresenter {

    private final NineNewView view;
    /**
     * Not part of the request; it is kept only so refresh can repeat the last call.
     */
    private int type;

    public NineNewPresenter(NineNewView view) {
        this.view = view;
    }

    /** 请求 Tab（「全部」加分类），再为每个 Tab 建导航项、标签与商品页。 */
    public void loadData(int type) {
        this.type = type;
        // Hiding the error layout first lets a retry from that layout switch back to the loading
        // state.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", RequestParamsHelper.encodeParam("nine/tabs"));
        maps.put("max_price", RequestParamsHelper.encodeParam(NineGoodsFragment.MAX_PRICE));
        HttpApiFactory.createApi("http://mapi.shop.example/").getNineTabs(RequestParamsHelper.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseCategoryPro>() {
            @Override
            public void call(ResponseCategoryPro response) {
                view.getLoadingLayout().setVisibility(View.GONE);
                // Ends a pull-to-refresh whether or not one was running, because loadData also
                // serves the first load.
                view.getSwipeLayout().setRefreshing(false);
                showTabs(response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("NineNewPresenter--loadData-->" + throwable);
                // 请求期间视图已销毁（解绑）时不再更新
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // Set on every failure; each call replaces the previous listener, so the button
                // never holds more than one.
                view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                });
            }
        });
    }

    /**
     * Each call installs new adapters that replace the previous tabs. Both adapters read the same
     * list, so navigation item i and pager page i always refer to the same tab.
     */
    private void showTabs(final List<ResponseCategoryPro.DataBean> tabs) {
        final ViewPager pager = view.getViewPager();
        pager.setAdapter(new FragmentStatePagerAdapter(view.getPagerFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages are built on demand by position, each with its own tab's cid; a cid of 0
                // makes that page show all categories.
                return NineGoodsFragment.newInstance(tabs.get(position).getCid());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }
        });
        view.getTabLayout().setupWithViewPager(pager);
        RecyclerView navigation = view.getNavigationRecyclerView();
        navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty subclass. The item_text root must be a
                // TextView, because onBindViewHolder casts it.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ((TextView) holder.itemView).setText(tabs.get(position).getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation works by moving the pager; the captured position stays valid
                        // because the list is fixed for this adapter.
                        pager.setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });
    }

    /**
     * Reuses the type from the last loadData; before any loadData it passes 0.
     */
    public void refresh() {
        loadData(type);
    }

    public void handlePushJump(String url) {
        WebViewActivity.open(view.getHostActivity(), url);
    }
}
