/*
 * Shows the home page's picked goods as a two-column grid with pull-to-refresh and an
 * error-and-retry layout, driven by a PickListPresenter. newInstance stores a page name. initView
 * reads that name, sets up the grid and starts lazyLoad, which loads the first page or the page
 * under the first visible item. onNewIntent turns a pushed intent into a URL load, kept in the
 * static PickListPresenter.jumpUrl, which onRefresh clears. onVisible and onInvisible report page
 * start and end to the statistics services.
 */
package com.belrelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.aapush.bean.IntentDataBean;
import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.belrelor.shoppingguide.page.index.home.presenter.PickListPresenter;
import com.belrelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.belrelor.shoppingguide.util.EventTracker;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.belrelor.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatisticsAgent;

/**
 * 类说明：精选
 */

public class HomePickFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        RecyclerPageView {

    // RecyclerView实例化
    @Bind(R.id.ve)
    RecyclerView recyclerNewsArrival;
    // SwipeToLoadLayout 主容器
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 网络错误视图
    // 网络错误图片
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    // 网络错误提醒
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    // 重新加载网络
    @Bind(R.id.ah)
    Button btnErrorReload;
    // 重新加载整体布局
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * Each HomePickFragment has its own presenter, made by initPresenter.
     */
    private PickListPresenter presenter;

    /**
     * Created in initView. lazyLoad reads its first visible position, and the presenter gets it
     * from getLayoutManager.
     */
    private GridLayoutManager layoutManager;
    /**
     * lazyLoad sets both flags to true. onVisible also sets isShowTop to true and onInvisible sets
     * it to false, and the lifecycle debug logs print both.
     */
    private boolean isOtherBuyTimerStarted = false;
    private boolean isShowTop = false;
    // 页面是否已完成数据加载
    private boolean hasLoaded = false;
    /**
     * Read from the arguments in initView and passed to EventTracker in onVisible. newInstance
     * stores it as given, so a null name stays null.
     */
    private String pageName;

    public static HomePickFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        super.onInvisible();
        // isShowTop is cleared even when no page end is reported.
        isShowTop = false;
        // activity is null-checked before use here. The name "首页" matches the
        // StatService.onPageStart call in onVisible.
        if (isPageStarted && activity != null) {
            StatisticsAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(),
                    "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only once initView has set isPrepared and the fragment is visible, and it sets the
        // three flags on every such run. With no adapter it loads fresh data. Otherwise it reloads
        // the page at the first visible item, so position 8 gives loadPage(8).
        if (isVisibleToUser && isPrepared) {
            // 1、新品首发加载第一页数据
            presenter.loadPage(1);
            isOtherBuyTimerStarted = true;
            hasLoaded = true;
            isShowTop = true;
            // 2、加载新品首发最新数据
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                presenter.loadPage(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // getArguments() is used without a null check, so the fragment must be made by
        // newInstance.
        pageName = getArguments().getString("page_name");
        // 1、新品相关
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(
                new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // lazyLoad runs here before the refresh listener is set. It reads layoutManager, so the
        // grid must be set up above it.
        isPrepared = true;
        lazyLoad();
        // 2、设置下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new PickListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // The float button views and the cut-line view come from
        // IndexHomeFragment static getters, not from this fragment's layout.
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFooterLayout() {
        // The footer given to the presenter is IndexHomeFragment's float-button number layout, not
        // a view of this fragment's layout.
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        // 打印log
        LogUtil.debug("HomePickFragment----->" + intent);
        LogUtil.debug("HomePickFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent
                .getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent
                .getSerializableExtra("intentBean");
        LogUtil.debug("HomePickFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Only an intent with both a from-type extra and an IntentDataBean goes further. The
        // extras come back null when absent, so any other intent is only logged.
        if (intent_from_type != null) {
            if (intentBean != null) {
                int jumpType = intentBean.getType();
                String jumpValue = intentBean.getUrl();
                LogUtil.debug("HomePickFragment--onNewIntent-push-jumpType-->" + jumpType);
                LogUtil.debug("HomePickFragment--onNewIntent-push-jumpValue-->" + jumpValue);
                // 发起获取Url链接信息请求
                PickListPresenter.jumpUrl = jumpValue;
                // The URL is stored in the static jumpUrl before loadUrl runs. It is shared at
                // class level and stays set until onRefresh sets it to "".
                presenter.loadUrl(jumpValue);
            }
        }
    }

    @Override
    public View getCutLineView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        // Stats are reported only when activity is set, and isShowTop is set along with them.
        // StatisticsAgent gets "首页列表_精选" from the two joined strings, StatService gets "首页" and
        // EventTracker gets pageName.
        if (activity != null) {
            isShowTop = true;
            // 設置頁面名稱
            StatisticsAgent.onPageStart("首页列表" +
                    "_精选");
            StatService.onPageStart(getContext(), "首页");
            EventTracker.trackPageStart(getContext(), pageName);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; pageName is read later, in initView.
        rootView = inflater.inflate(R.layout.bw, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound fields after super, so no bound view may be used after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Fragment 重置数据请求初始状态
        IndexHomeFragment.refreshHomeData();
        // Clearing the static jumpUrl after the home data reset means a refresh drops any URL set
        // by an earlier onNewIntent.
        PickListPresenter.jumpUrl = "";
        // 1、请求最新接口数据
        presenter.loadData();
        // 2、请求顶部分类数据
        IndexActivity index = (IndexActivity) getActivity();
        // The host must be an IndexActivity, since any other host makes the cast above throw
        // ClassCastException. A detached fragment gets null from getActivity(), and the call here
        // then throws NullPointerException. resetTabs runs before refreshTabs.
        index.resetTabs();
        index.refreshTabs();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }
}
