/*
 * Shows one category's goods list on the home page as a two-column grid with pull-to-refresh, an
 * order-by bar, an error-and-retry layout and a loading footer. newInstance puts the category id
 * and name into the arguments, and createRootView inflates the layout and copies them into fields.
 * onCreateView binds the views, and initView sets up the grid and starts lazyLoad. A
 * CategoryListPresenter does the data work and reaches the views through the GoodsListView
 * getters. onVisible and onInvisible report page start and end under the category name.
 */
package com.belrelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.page.index.home.presenter.CategoryListPresenter;
import com.belrelor.shoppingguide.page.index.home.presenter.ListPresenter;
import com.belrelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.belrelor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.belrelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.belrelor.shoppingguide.util.EventTracker;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.belrelor.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatisticsAgent;

/**
 * 类说明：首页分类
 */
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, GoodsListView {

    /**
     * The float button views and the cut-line view given to the presenter all
     * come from this IndexHomeFragment, not from this fragment's own layout.
     */
    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();

    // RecyclerView
    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;
    // SwipeToLoadLayout
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 商品列表排序视图
    @Bind(R.id.rx)
    GoodsListOrderByView orderView;
    // 网络错误图片
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    // 网络错误提醒
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    // 重新加载网络
    @Bind(R.id.ah)
    Button btnErrorReload;
    // 重新加载布局
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    // 尾部加载动画 LinearLayout
    @Bind(R.id.nt)
    LinearLayout linearLoading;

    /**
     * Built in initPresenter. lazyLoad and onRefresh call it without a null check, so
     * initPresenter must have run before either of them.
     */
    private ListPresenter presenter;
    /**
     * Created in initView with two columns. lazyLoad reads its first visible position, and the
     * presenter gets it from getLayoutManager, so it must exist before lazyLoad runs.
     */
    private GridLayoutManager layoutManager;

    /**
     * Both default to empty text, and createRootView replaces them only when the argument is
     * non-empty. A missing id therefore leaves getPageTag returning "".
     */
    private String categoryId = "";
    private String categoryName = "";

    /**
     * The int id becomes text by concatenation, so 12 gives "12". A null name becomes the text
     * "null", and that passes the empty check in createRootView.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle args = new Bundle();
        args.putString("category_id", "" + categoryId);
        args.putString("category_name", "" + categoryName);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page is ended only while isPageStarted is set, so end calls pair with the start
        // calls in onVisible. The categoryName here must match the name given to
        // StatService.onPageStart.
        if (isPageStarted) {
            StatisticsAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(),
                    categoryName );
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set. initView sets isPrepared and isVisibleToUser comes from
        // BaseFragment, so a call before the views are set up, or while hidden, does nothing.
        if (isVisibleToUser && isPrepared) {
            // 1、商品列表加载第一页数据
            presenter.loadPage(1);
            // 2、获取商品列表及顶部商品数据
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.clearData();
                presenter.loadData();
                presenter.loadDataByType(70002);
            } else {
                presenter.loadPage(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {

        // 1、列表相关
        recyclerGoodsList.setHasFixedSize(true);
        // The same layoutManager object is shared with the presenter and with lazyLoad, so it must
        // be created before the lazyLoad call below.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10005, 5));
        // 2、设置下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 3、加载首页默认数据
        isPrepared = true;
        // isPrepared is set just above this call; without it lazyLoad returns at once.
        lazyLoad();

    }

    @Override
    public void initPresenter() {
        presenter = new CategoryListPresenter(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * The page tag is the category id text, so id 12 gives "12", or "" if the argument was empty.
     */
    @Override
    public String getPageTag() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return indexHomeFragment.getRelativeFloatBtn();
    }

    /**
     * This maps to the float button's number layout of indexHomeFragment.
     */
    @Override
    public LinearLayout getEmptyLayout() {
        return indexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return indexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the root view, and binding right after it fills every @Bind
        // field. Those fields stay null until this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return indexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return indexHomeFragment.getLinearFloatBtnToTop();
    }

    /**
     * The reload layout, footer, order-by bar and retry button handed to the presenter come from
     * this fragment's own layout, unlike the float-button getters.
     */
    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFooterLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLineView() {
        return indexHomeFragment.getViewCutLine();
    }

    @Override
    protected void onVisible() {
        // StatisticsAgent gets the name with a prefix, so category "Shoes" gives "首页列表_Shoes".
        // StatService and EventTracker get the bare categoryName.
        super.onVisible();
        // 設置頁面名稱
        StatisticsAgent.onPageStart("首页列表_" +
                categoryName);
        StatService.onPageStart(getContext(),
                categoryName);
        EventTracker.trackPageStart(getContext(),
                categoryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments like those set by newInstance, because getArguments() is used without
        // a null check. The local variables shadow the fields, hence the this. prefix. An empty or
        // missing value keeps the field's "" default.
        rootView = inflater.inflate(R.layout.bv, container, false);
        String categoryId = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(categoryId)) {
            this.categoryId = categoryId;
        }
        String categoryName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(categoryName)) {
            this.categoryName = categoryName;
        }
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryID-->" + this.categoryId);
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryName-->" + this.categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls all eight bound fields, so no view field may be used after
        // this.
        ButterKnife.unbind(this);
    }

    /**
     * Pull-to-refresh requests only type code 70001. Unlike the first lazyLoad, it neither clears
     * data nor loads page 1.
     */
    @Override
    public void onRefresh() {
        // 分类下拉刷新调用接口，最新传递参数
        presenter.loadDataByType(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
