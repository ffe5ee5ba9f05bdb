/*
 * Drives the favorites page from the login check to the display. init builds the list adapter and
 * the float counter and wires the clicks, and it must run before loadData because show uses both.
 * loadData either shows an empty list for a guest or fetches user/favorites. The delete action
 * posts the chosen ids to user/favorites-delete; that route answers with the remaining favorites,
 * which go through the same show path. Besides the adapter's data, manageMode is the only page
 * state kept here.
 */
package com.belrelor.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrelor.shoppingguide.model.NormGoodsBean;
import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.favorite.CollectView;
import com.belrelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.belrelor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.belrelor.shoppingguide.util.common.LoginStateUtil;
import com.belrelor.shoppingguide.util.recycler.FloatCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 收藏：未登录提示、收藏列表、管理与删除。
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private GoodsListAdapter adapter;
    private FloatCounter floatCounter;
    /**
     * True while the checkboxes and the delete bar are visible; the manage button toggles it, and
     * it is cleared before a deletion request.
     */
    private boolean manageMode;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        RecyclerView recycler = view.getRecyclerGoodsList();
        recycler.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        recycler.setAdapter(adapter);
        floatCounter = new FloatCounter(recycler, view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(),
                view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop(), null);
        // One listener serves four views, told apart by identity; any view that matches none of
        // the first three is treated as the delete bar.
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == view.getBtnToLogin()) {
                    Activity activity = view.getHostActivity();
                    activity.startActivity(new Intent(activity, UserLoginActivity.class));
                } else if (v == view.getBtnErrorReload()) {
                    // Retry uses the first-load code so that the loading layout is shown again.
                    loadData(70002);
                } else if (v == view.getLinearCollectManage()) {
                    setManageMode(!manageMode);
                } else {
                    deleteChecked();
                }
            }
        };
        view.getBtnToLogin().setOnClickListener(clicks);
        view.getBtnErrorReload().setOnClickListener(clicks);
        view.getLinearCollectManage().setOnClickListener(clicks);
        view.getLinearCollectDelete().setOnClickListener(clicks);
    }

    /** 70002 首次加载（显示加载中），70001 重新加载。 */
    @Override
    public void loadData(int type) {
        boolean loggedIn = LoginStateUtil.isLoggedIn(view.getHostActivity());
        view.getLinearNotLogin().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        // A guest still goes through show with an empty list, so both counts read zero and the
        // loading, error and refresh indicators are cleared.
        if (!loggedIn) {
            show(new ArrayList<NormGoodsBean>());
            return;
        }
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        request("user/favorites", null);
    }

    /**
     * Shared by listing and deleting; ids is sent only for deletion. The request runs on the io
     * scheduler and its results are handled on the main thread.
     */
    private void request(String route, String ids) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", RequestParamsHelper.encodeParam(route));
        if (ids != null) {
            maps.put("ids", RequestParamsHelper.encodeParam(ids));
        }
        HttpApiFactory.createApi("http://mapi.shop.example/").getFavorites(RequestParamsHelper.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseGoodsList>() {
            @Override
            public void call(ResponseGoodsList response) {
                // Both routes answer with the current favorites, so a deletion refreshes the page
                // in a single round trip.
                show(response.getData().getList());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // 请求期间视图已销毁（解绑）时不再更新
                if (view.getLinearLoading() == null) {
                    return;
                }
                view.getLinearLoading().setVisibility(View.GONE);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
                view.getMSwipeToLoadLayout().setRefreshing(false);
            }
        });
    }

    /** 显示收藏与全部 / 失效数量，清除勾选。 */
    private void show(List<NormGoodsBean> list) {
        // Example: five favorites, two of them expired, show 5 under all and 2 under invalid.
        int invalid = 0;
        for (NormGoodsBean goods : list) {
            if (goods.isExpired()) {
                invalid++;
            }
        }
        adapter.setData(list);
        floatCounter.setTotal(list.size());
        view.getTvCollectAllNum().setText(String.valueOf(list.size()));
        view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
        // Unchecking both boxes stops a later delete from reusing a choice made against an older
        // list.
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getMSwipeToLoadLayout().setRefreshing(false);
    }

    /** 管理模式：显示勾选框和删除栏。 */
    private void setManageMode(boolean on) {
        manageMode = on;
        int shown = on ? View.VISIBLE : View.GONE;
        view.getLinearAllCbx().setVisibility(shown);
        view.getLinearInvalidCbx().setVisibility(shown);
        view.getLinearCollectDelete().setVisibility(shown);
        view.getTvCollectManage().setText(on ? "完成" : "管理");
    }

    /** 删除勾选的收藏：勾「全部」删全部，勾「失效」删失效的。 */
    private void deleteChecked() {
        StringBuilder ids = new StringBuilder();
        for (NormGoodsBean goods : adapter.getData()) {
            // && binds tighter than ||: with all checked every item is taken, otherwise only
            // expired items when invalid is checked. Example: items a (valid) and b (expired) with
            // only invalid checked give the text b followed by a trailing comma.
            if (view.getCheckboxCollectAll().isChecked() || view.getCheckboxCollectInvalid().isChecked() && goods.isExpired()) {
                ids.append(goods.getId()).append(',');
            }
        }
        // With nothing selected, no request is sent and manage mode stays on.
        if (ids.length() > 0) {
            setManageMode(false);
            request("user/favorites-delete", ids.toString());
        }
    }
}
