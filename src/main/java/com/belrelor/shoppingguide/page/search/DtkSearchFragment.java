/*
 * Shows the search page: hot words, hot categories and search history as tag flows, a suggestion
 * list and a keyword input. Loading and searching go through a presenter, while the fragment acts
 * as the view that the presenter reads. Views are bound in onCreateView and released in
 * onDestroyView. initView wires the back button, marks the page prepared and tries lazyLoad, which
 * loads hot words, then categories and history, once the page is also visible. The getters hand
 * the bound widgets to the presenter, so each one returns null after the views are unbound.
 */
package com.belrelor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belrelor.shoppingguide.page.search.presenter.SearchPresenter;
import com.belrelor.shoppingguide.page.search.presenter.SearchPresenterImpl;
import com.belrelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.belrelor.shoppingguide.ui.widget.CleanableEditText;
import com.belrelor.shoppingguide.util.input.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatisticsAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * DtkSearchFragment 搜索Fragment
 */
public class DtkSearchFragment extends BaseFragment implements OnLoadMoreListener, OnItemClickListener, SearchView {
    /**
     * Used as the page name reported to the statistics agent when the fragment pauses.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();
    /**
     * Null until initPresenter runs; onResumeView, lazyLoad and searchKeyword all call it without
     * a null check.
     */
    private SearchPresenter presenter;
    @Bind(R.id.nq)
    LinearLayout linear_left_back;//返回item按钮
    @Bind(R.id.ps)
    LinearLayout linearSearchEditBac;//整个搜索EditText的背景
    @Bind(R.id.cr)
    CleanableEditText edtSearchKeyword;//输入搜索关键字
    @Bind(R.id.pt)
    LinearLayout linearSearchTvBac;//整个搜索TextView的背景
    @Bind(R.id.a1j)
    TextView tvSearchKeyword;//搜索关键字
    @Bind(R.id.pk)
    LinearLayout linearRightIconSearch;//放大镜按钮
    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;//搜索联想词容器
    @Bind(R.id.rh)
    ListView list_relative_search_word;//搜索联想词列表
    @Bind(R.id.uh)
    ScrollView searchHistoryScrollview;//热门搜索、历史搜索、分类、滚动view
    @Bind(R.id.n6)
    LinearLayout linearHotList;//热门搜索列表
    @Bind(R.id.a1i)
    TextView tvSearchHot;//搜索热词标题
    @Bind(R.id.di)
    TagFlowLayout flowlayoutSearchHot;//热门搜索
    @Bind(R.id.lg)
    LinearLayout linearCategoryList;//搜索热门分类
    @Bind(R.id.a1g)
    TextView tvSearchCategory;//搜索热门分类标题
    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchCategory;//搜索热门分类
    @Bind(R.id.mx)
    LinearLayout linearHistoryList;//搜索历史
    @Bind(R.id.a1h)
    TextView tvSearchHistory;//搜索关键字历史
    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHistory;//搜索关键字
    @Bind(R.id.lh)
    LinearLayout linearClearHistory;//清除搜索历史
    /**
     * Only lazyLoad sets this, and nothing resets it, so the two initial loads run at most once
     * per fragment instance.
     */
    private boolean dataLoaded = false;

    /**
     * 创建此Fragment，传入的标识以 "category_tag" 存入参数
     */
    public static DtkSearchFragment newInstance(String category_tag) {

        // The tag is stored under the key "category_tag"; this class itself does not read it back.
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStopView() {
        super.onStopView();
    }

    @Override
    public void onPauseView() {
        super.onPauseView();
    }

    @Override
    public void onResumeView() {
        super.onResumeView();
        // Each resume asks the presenter to refresh the page, so the presenter must already exist
        // by then.
        presenter.refreshView();
    }

    /**
     * 初始化View
     */
    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated layout to the container, rather than adding
        // it to the container here.
        rootView = inflater.inflate(R.layout.bs, container, false);
    }

    @Override
    protected void onVisibleStat() {
        super.onVisibleStat();
        // Only reports visibility once the base class has marked the page as started.
        if (isPageStarted) {//统计可见Fragment子页面的页面切换情况
            StatisticsAgent.onFragmentVisible();
        }
    }

    @Override
    protected void lazyLoad() {
        // Needs all three: the user can see the page, the views are bound, and nothing has loaded
        // yet. This method is reached both from visibility changes and from initView, in
        // either order.
        if (isVisibleToUser && isPrepared && !dataLoaded) {
            /**加载数据*/
            presenter.loadHotWords();
            // Hot words are requested first, then categories and history, in one pass.
            presenter.loadCategoriesAndHistory();
            // Set after both requests are issued, not when their data arrives, so a failed load is
            // not retried by this method.
            dataLoaded = true;
        }
    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit box may already be unbound, so hiding the keyboard is skipped then
                // instead of failing.
                if (null != edtSearchKeyword) {
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                // Back closes the whole host activity, not just this fragment.
                activity.finish();
            }
        });

        // isPrepared must be set before the call below; otherwise lazyLoad's condition fails and,
        // if the page is already visible, nothing loads.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view and reaches the widgets through the
        // getters below.
        presenter = new SearchPresenterImpl(this);
    }

    public String getKeyword() {
        // Returns the trimmed text, for example "  tea " becomes "tea". It returns an empty string
        // when the edit box is unbound.
        return null != edtSearchKeyword ? edtSearchKeyword.getText().toString().trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Intent getActivityIntent() {
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordText() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getSearchWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeSearchWordList() {
        return list_relative_search_word;
    }

    @Override
    public void onPauseStat() {
        super.onPauseStat();
        // Reports the pause under this fragment's simple class name.
        StatisticsAgent.onFragmentPause(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the superclass; the widget fields stay null until this
        // call returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 空实现
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 搜索
     *
     * @param keyword 搜索关键字
     */
    public void searchKeyword(String keyword) {
        // Only null or empty input is rejected. The keyword is not trimmed, so a keyword of spaces
        // still runs a search.
        if (null == keyword || keyword.equals("") || keyword.length() <= 0) {
            return;
        }
        Goods_Search_Hot_New goods_search_hot = new Goods_Search_Hot_New();
        // The record carries the keyword as both name and description; its act value is fixed at
        // 1.
        goods_search_hot.setAct(1);
        goods_search_hot.setName(keyword);
        goods_search_hot.setDescribe(keyword);
        //更新显示
        edtSearchKeyword.setText(keyword);
        tvSearchKeyword.setText(keyword);
        // Puts the cursor after the last character; for "shoes" the selection index is 5.
        edtSearchKeyword.setSelection(keyword.length());
        //调用搜索
        this.presenter.search(goods_search_hot);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field to null after the superclass has torn down the view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
