/*
 * Loads the list of rush-buy rounds and turns it into two linked views: an indicator with one item
 * per round and a pager with one goods-list fragment per round. loadData shows the loading view
 * and requests the rounds on the IO scheduler. On the main thread it either hands the rounds to
 * showRounds or shows the error layout, whose retry button calls loadData again. showRounds links
 * indicator taps to the pager and page changes back to the indicator, then selects the round on
 * now.
 */
package com.belrelor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belrelor.shoppingguide.model.ResponseRushBuyRounds;
import com.belrelor.shoppingguide.model.RushBuyRoundBean;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.belrelor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.belrelor.shoppingguide.ui.widget.HackyViewPager;
import com.belrelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢：场次指示器与每个场次的商品列表页。
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    /**
     * Indexed directly by a round's status, so statuses 0, 1 and 2 pick these labels in order.
     * Status 1 is also the one showRounds selects.
     */
    private static final String[] ROUND_STATES = {"已结束", "抢购中", "即将开始"};

    private final IndexDdqHostView view;

    public IndexDdqPresenterImpl(IndexDdqHostView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // A retry comes back through here, so the error layout from the last failure is hidden at
        // the same time the loading view appears.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", RequestParamsHelper.encodeParam("ddq/rounds"));
        HttpApiFactory.createApi("http://mapi.shop.example/").getRushBuyRounds(RequestParamsHelper.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseRushBuyRounds>() {
            @Override
            public void call(ResponseRushBuyRounds response) {
                view.getLoadingLayout().setVisibility(View.GONE);
                showRounds(response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // 请求期间视图已销毁（解绑）时不再更新
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    /** One indicator item (time, state) and one page per round, kept in step; the round on now is chosen. */
    private void showRounds(final List<RushBuyRoundBean> rounds) {
        final HackyViewPager pager = view.getViewPager();
        final RecyclerIndicatorView indicator = view.getIndicatorView();
        List<String> titles = new ArrayList<>();
        // Stays 0 when no round has status 1. When several do, the last one wins because each
        // match overwrites it; for example, statuses 0, 1, 1, 2 pick index 2.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            // Each indicator item shows the round's display string with its state label on a
            // second line.
            titles.add(rounds.get(i).getRound_show() + "\n" + ROUND_STATES[rounds.get(i).getRound_status()]);
            if (rounds.get(i).getRound_status() == 1) {
                current = i;
            }
        }
        indicator.setItems(titles, new RecyclerIndicatorView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // False jumps without the slide animation. The page listener added below then
                // moves the indicator as well.
                pager.setCurrentItem(position, false);
            }
        });
        // FragmentPagerAdapter keeps the fragments it creates in the given fragment manager rather
        // than destroying them, so each round's list is built once per position.
        pager.setAdapter(new FragmentPagerAdapter(view.getPagerFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages always come from the rounds list of this reply, which the adapter
                // captures.
                return IndexDdqNewListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Keeps the indicator in step when the user swipes, not only when an item is tapped.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
            }
        });
        // Both are set directly because when current is 0 the pager is already on that page and
        // onPageSelected does not fire.
        pager.setCurrentItem(current, false);
        indicator.setCurrentItem(current);
    }
}
