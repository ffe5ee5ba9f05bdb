/*
 * Runs one home-page tab whose data work is handed to a NineNewPresenter, which reaches the views
 * through the getters this class provides as a NineNewView. The calls must happen in order:
 * createRootView inflates the root and finds swipeLayout, coordinatorLayout and appBarLayout by
 * hand, and initView needs those fields set, because it adds the tab strip, ties refresh to the
 * app bar offset, sets isPrepared and then calls lazyLoad. initPresenter must have created the
 * presenter before lazyLoad, onRefresh or onNewIntent run, since each of these calls it directly.
 * Pull-to-refresh gestures and push intents go straight to the presenter.
 */
package com.belrelor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.aapush.bean.IntentDataBean;
import com.belrelor.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.belrelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belrelor.shoppingguide.ui.widget.HackyViewPager;
import com.belrelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.belrelor.shoppingguide.util.EventTracker;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatisticsAgent;

/**
 * This tab holds a tab strip, a pager and pull-to-refresh, and loads its data on first visibility.
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, NineNewView {

    @Bind(R.id.st)
    RecyclerView recyclerNineNewNavigation;
    /**
     * Public and not bound by ButterKnife; it is found in createRootView and must be set before
     * initView registers the refresh listener.
     */
    public SwipeToLoadLayout swipeLayout;
    @Bind(R.id.vf)
    FrameLayout indicatorBase;
    @Bind(R.id.a3u)
    HackyViewPager viewpager;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * Assigned by hand in createRootView.
     */
    public CoordinatorLayout coordinatorLayout;
    /**
     * Also found in createRootView; initView needs it to be non-null to add the offset listener.
     */
    public AppBarLayout appBarLayout;

    //指示器
    private CustomTabLayout tabLayout;

    /**
     * pushUrl and hasPushJump are written only in onNewIntent.
     */
    private String pushUrl = "";
    private boolean hasPushJump = false;

    /**
     * Made by initPresenter, one for each instance of this fragment.
     */
    private NineNewPresenter presenter;

    //记录AppBarLayout的偏移
    public static int verticalOffset = 0;

    /**
     * Assigned in initView and read through the getters, which return null before initView runs.
     */
    private LinearLayout linearFloatBtnNum, linearFloatBtnToTop;

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    private TextView tvFloatBtnNumCurrent;
    private TextView tvFloatBtnNumTotal;

    private RelativeLayout relativeFloatBtn;

    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    // 返回键不拦截，其他按键都拦截
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false for KEYCODE_BACK and true for every other key code, and event is never
        // read; for example, a volume key gives true.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;

            default:
        }
        return true;
    }

    /**
     * Puts from into the arguments Bundle under the key "tag"; it goes through setArguments so the
     * value survives when the system recreates the fragment.
     */
    public static IndexNineNewFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("tag", from);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is set only at the end of initView, so an earlier call does nothing; initView
        // then calls lazyLoad itself so that a tab already visible by then still loads.
        if (isVisibleToUser && isPrepared) {
            try {
                // Once the pager has an adapter, later calls skip the load; 70002 is passed to the
                // presenter as given.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
                LogUtil.error("IndexNineNewFragment-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Page-start events go to both StatisticsAgent and EventTracker each time the fragment
        // becomes visible.
        StatisticsAgent.onPageStart(getClass().getSimpleName() + "_九块九");
        EventTracker.trackPageStart(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end event is sent only while isPageStarted is true, so hiding the fragment without a
        // matching start sends no end.
        if (isPageStarted) {
            StatisticsAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // intent must not be null, because its extras are read directly; if either
        // INTENT_FROM_TYPE or intentBean is missing, the intent is only logged.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentBean != null) {
            pushUrl = intentBean.getUrl();
            // The flag is set and cleared within this one call, so the presenter gets each push
            // URL once and hasPushJump is false again afterwards.
            hasPushJump = true;
            LogUtil.debug("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + pushUrl);
            if (hasPushJump) {
                presenter.handlePushJump(pushUrl);
                hasPushJump = false;
            }
        }
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void initView() {
        // The tab strip is inflated with attachToRoot false and then added by hand; it must be
        // added before indicatorBase.findViewById can return tabLayout.
        View bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.gp, indicatorBase, false);
        indicatorBase.addView(bottomView);

        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.bt);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        swipeLayout.setOnRefreshListener(this);
        // Refresh starts disabled and is turned on only by the offset listener below.
        swipeLayout.setRefreshEnabled(false);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        // 只有AppBarLayout完全展开时才允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is 0 when the bar is fully expanded and negative as it collapses, so
                // 0 enables refresh and, for example, -120 disables it. Because verticalOffset is
                // static, every instance writes the same value and the last listener to fire wins.
                verticalOffset = offset;
                if (verticalOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });

        // Set only after every view is found and the listener is added, so lazyLoad never reaches
        // the presenter while views are half set up.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without being attached to container; these three views are found by
        // id here rather than bound by ButterKnife.
        rootView = inflater.inflate(R.layout.bk, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.vb);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // Using the child fragment manager ties the pager's page fragments to this fragment's
        // lifecycle rather than to the activity's.
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the @Bind fields are nulled here. The view fields set by hand keep their references.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Runs on each pull-to-refresh gesture, which is possible only while the listener in
        // initView has refresh enabled.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
