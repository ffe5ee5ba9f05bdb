/*
 * Shows the goods list for one rush-buy round as a lazily loaded page inside the host
 * IndexDdqNewFragment. The round arrives as a fragment argument, the views are bound with
 * ButterKnife, and an IndexDdqNewListPresenter built in initPresenter reaches them through the
 * IndexDdqNewListView getters. Data is requested from lazyLoad once the page is both visible and
 * prepared, and again from onRefresh on pull-to-refresh. A touch listener on the swipe layout
 * reads and drives the host's static app bar, so a downward pull first expands a collapsed bar.
 * The float button, coordinator and app bar getters forward to static members of the host.
 */
package com.belrelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.model.RushBuyRoundBean;
import com.belrelor.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.belrelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.belrelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.belrelor.shoppingguide.util.EventTracker;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.belrelor.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqNewListView {
    /**
     * This is static, so every instance shares it. It is set to 1 in onResumeView and back to 0 in
     * onInvisible.
     */
    public static int visibleState = 0;
    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.sy)
    RelativeLayout relativeEmptyBase;
    private LinearLayoutManager layoutManager;
    /**
     * The field starts as an empty bean, so getRushBuyRound and the round_show checks have an
     * object to read before createRootView replaces it with the round from the arguments.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int pendingPage = 0;
    /**
     * lazyLoad and onRefresh both call into the presenter, so initPresenter must have run before
     * either of them.
     */
    private IndexDdqNewListPresenter presenter;
    /**
     * These hold the last raw touch position, so each ACTION_MOVE can compute its delta from the
     * previous move of the same gesture, which lastDownTime tells apart.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
    /**
     * getDownTime is a non-negative uptime value, so -1 never matches it, and the first touch
     * event ever seen always starts a new gesture.
     */
    long lastDownTime = -1;

    /**
     * The round travels as a Serializable argument so it is kept when the fragment is recreated.
     * createRootView reads it back under the same "rushBuyRound" key.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        visibleState = 0;
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        if (isPageStarted) {
            if (rushBuyRound.getRound_show() != null) {

            }
        }
    }

    @Override
    public void onResumeView() {
        super.onResumeView();
        visibleState = 1;
    }

    /**
     * 加载数据
     */
    @Override
    protected void lazyLoad() {
        // Loading waits until the fragment is both visible and has its view. initView sets
        // isPrepared and then calls this, so whichever comes last starts the load.
        if (isVisibleToUser && isPrepared) {
            // The position is first reset to 1. When a list is already showing, it is overwritten
            // below with the first visible row.
            presenter.setCurrentPosition(1);
            // A null adapter means this page has shown no data yet. Only then is old data cleared
            // and a new request made, so returning to a filled page keeps its list.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without an activity nothing is requested in this pass, and the adapter stays
                // null. A later lazyLoad call can still start the load.
                if (activity != null) {
                    presenter.clearData();
                    //加载数据列表
                    presenter.requestData(70004);
                }
            } else {
                // For example, if the list is scrolled so that row 7 is on top, the position
                // becomes 7. With no rows visible, LinearLayoutManager reports
                // RecyclerView.NO_POSITION, which is -1.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // The layout manager and decoration must be in place before lazyLoad below, because the
        // first request may fill the recycler.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // This must be set before lazyLoad, or its guard skips the first load.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Raw coordinates are relative to the screen, so the deltas are not distorted when
                // the swipe layout itself moves while being dragged.
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                // The first event seen of a new gesture is its starting point, so no move is
                // measured from the previous gesture.
                if (motionEvent.getDownTime() != lastDownTime) {
                    lastDownTime = motionEvent.getDownTime();
                    lastTouchX = x;
                    lastTouchY = y;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // For example, a previous y of 500 and a current y of 520 give an offsetY
                        // of 20. A positive value means the finger moved down.
                        int offsetX = x - lastTouchX;
                        int offsetY = y - lastTouchY;
                        lastTouchX = x;
                        lastTouchY = y;

                        // Pulling down while the app bar is collapsed expands it instead of refreshing
                        if (offsetY > 0) {
                            // For example, with an appBarOffset of -120 the bar expands and
                            // refresh is turned off. The next downward move that finds the offset
                            // at 0 turns refresh back on. Moves with an offsetY of 0 or less leave
                            // the refresh setting as it was.
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the swipe layout still handles
                // the pull itself.
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqNewListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // These getters return views held by the host fragment, so every list page sees the same
        // float buttons.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The generated ViewBinder fills the @Bind fields from the view returned by the base
        // class. This must happen before initView uses recyclerGoodsList or mSwipeToLoadLayout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bh, container, false);
        // This requires the fragment to be created through newInstance. Otherwise getArguments()
        // has no bundle to read the round from.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null, so nothing may touch those views until the
        // fragment is bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001, while the first load in lazyLoad passes 70004.
        presenter.requestData(70001);
    }

    @Override
    protected void onVisibleStat() {
        super.onVisibleStat();
        if (isPageStarted) {
            // The event is tracked only on a started page whose round has round_show set. It uses
            // the page name from the base class and a fixed event label.
            if (rushBuyRound.getRound_show() != null) {
                EventTracker.trackEvent(getPageName(), "咚咚抢");
            }
        }
    }
}
