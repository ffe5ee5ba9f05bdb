/*
 * Shows a vertical tab list of level-one categories beside a vertical pager of level-two pages,
 * both built from one server response. createRootView inflates the layout, finds the tab layout
 * and pager, marks the fragment prepared and calls lazyLoad. lazyLoad fills the search hint from
 * HotSearchHolder and starts loadCategories while the pager has no adapter. loadCategories
 * installs an empty adapter, fetches on an io thread and, back on the main thread, turns each
 * level-one entry into one tab and one page before calling setupTabs and updateAdapter. A null
 * response or an error shows a reload panel, and its button, like pull-to-refresh, calls
 * loadCategories again.
 */
package com.belrelor.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belrelor.shoppingguide.page.index.category.util.StringUtil;
import com.belrelor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.belrelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.belrelor.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.belrelor.shoppingguide.page.index.category1.adapter.CategoryLevel1TabAdapter;
import com.belrelor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.belrelor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.belrelor.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.belrelor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.belrelor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItemView;
import com.belrelor.shoppingguide.page.index.home.data.HotSearchHolder;
import com.belrelor.shoppingguide.page.search.GoodsSearchProActivity;
import com.belrelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belrelor.shoppingguide.util.common.DensityUtil;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatisticsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 分类Fragment
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener, OnRefreshListener {

	/**
	 * The argument bundle is empty; it is attached before the fragment is returned.
	 */
	public static IndexCategoryPro1Fg newInstance() {
		Bundle args = new Bundle();
		IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
		fragment.setArguments(args);
		return fragment;
	}

	@Bind(R.id.qj)
	LinearLayout linearSearchKeywordBac;
	@Bind(R.id.a1j)
	TextView tvSearch;
	@Bind(R.id.nt)
	LinearLayout linearLoading;
	@Bind(R.id.le)
	LinearLayout linearCategoryBase;
	/**
	 * Not bound by annotation; initView looks it up in rootView.
	 */
	SwipeToLoadLayout refreshLayout;
	/**
	 * These four fields belong to this instance: createRootView sets them, and setupTabs and
	 * updateAdapter act on them.
	 */
	VerticalTabLayout tabLayout;
	VerticalViewPager viewPager;
	// 数据区域
	Goods_Search_Hot_New hotSearch;// 热门搜索
	/**
	 * Replaced by a new empty adapter on every loadCategories call, so updateAdapter always fills
	 * the newest one.
	 */
	CategoryLevel2FgAdapter adapter;
	FragmentActivity activity;

	@Bind(R.id.eh)
	ImageView imageErrorReminder;
	@Bind(R.id.x_)
	TextView tvErrorReminder;
	@Bind(R.id.ah)
	Button btnErrorReload;
	@Bind(R.id.ly)
	LinearLayout linearErrorReload;

	/**
	 * Does nothing while tvSearch is unbound. Every hot search item is scanned and the last one
	 * with assign 1 wins: for assign values 0, 1, 1 the third item's name is shown. When none
	 * match, the blank item has no name and the default "搜索" text appears.
	 */
	private void loadHotSearchText() {
		if (tvSearch != null) {
			List<Goods_Search_Hot_New> hotSearchList = HotSearchHolder.hotSearchList;
			LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
			// Starting from a blank item discards the previous pick and leaves hotSearch non-null
			// afterwards.
			hotSearch = new Goods_Search_Hot_New();
			for (Goods_Search_Hot_New item : hotSearchList) {
				if (item.getAssign() == 1) {// 取指定的热门搜索词
					hotSearch = item;
				}
			}
			String hotSearchStr = hotSearch.getName();
			if (!TextUtils.isEmpty(hotSearchStr)) {
				tvSearch.setText(hotSearchStr);
			} else {
				tvSearch.setText("搜索");
			}
		}
	}

	/** 绑定 相关的Listeners */
	private void bindTabListeners() {
		// Together with the page listener below, this keeps tabs and pages in step: tapping tab i
		// shows page i, and reaching page i by swiping selects tab i.
		tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(VerticalTabItemView view, int position) {
				viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselected(VerticalTabItemView tab, int position) {

			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int position) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				tabLayout.setTabSelected(position);
			}
		});
	}

	/**
	 * The content area is hidden with INVISIBLE, so it keeps its layout space while the loading
	 * panel shows.
	 */
	private void loadCategories() {
		linearLoading.setVisibility(View.VISIBLE);
		linearCategoryBase.setVisibility(View.INVISIBLE);
		List<CategoryLevel2Base> datas = new ArrayList<>();
		// The empty adapter is installed before the request starts, so the pager already has an
		// adapter and lazyLoad will not request again while this load is in flight.
		adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), datas);
		viewPager.setAdapter(adapter);
		// The 80dp gap between pages is converted to pixels and painted with the color drawable
		// set next.
		viewPager.setPageMargin(DensityUtil.dpToPx(80.0));// 设置翻页View见的间距
		viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.eq)));

		// 请求分类数据
		linearErrorReload.setVisibility(View.GONE);
		// Each value is encoded separately; buildParams then assembles the final parameters with
		// the activity.
		Map<String, Object> maps = new HashMap<>();
		maps.put("r", RequestParamsHelper.encodeParam("home/agg-class"));
		maps.put("type", RequestParamsHelper.encodeParam("0"));
		// The request runs on an io thread, and both callbacks run on the main thread because they
		// touch views.
		HttpApiFactory.createApi("http://mapi.shop.example/").getCategoryPro(RequestParamsHelper.buildParams(maps, getActivity()))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseCategoryPro>() {
			// Entry i of the data yields tab i and page i, so tab positions match pager positions.
			// Each page holds an optional title row (type 4), an optional banner row (type 2) and
			// one row per sub-class (type 1), all with parentPosition i. For example, a named
			// entry with a banner and three sub-classes gives rows of types 4, 2, 1, 1, 1.
			public void onCategoryResponse(ResponseCategoryPro responseCategory) {
				if (responseCategory != null) {
					LogUtil.debug("IndexCategoryProFragment--call---->"
							+ responseCategory.getStatus());
					List<ResponseCategoryPro.DataBean> category_lv1s = responseCategory.getData();
					List<CategoryLevel1> categoryLevel1s = new ArrayList<>();
					List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<CategoryLevel2Base>();
					for (int i = 0; i < category_lv1s.size(); i++) {
						ResponseCategoryPro.DataBean category_sub = category_lv1s.get(i);
						// 解析一级分类
						CategoryLevel1 categoryLevel1 = new CategoryLevel1();
						categoryLevel1.setC_id(category_sub.getCid());
						categoryLevel1.setTitle(category_sub.getName());
						categoryLevel1s.add(categoryLevel1);
						// 解析二级分类
						String category_lv1_name = category_sub.getName();
						// The page receives a cid and name only when the level-one name is
						// non-empty; otherwise it is still added with those left unset.
						CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
						List<CategoryLevel2> categoryLevel2s = new ArrayList<CategoryLevel2>();
						if (!StringUtil.isEmpty(category_lv1_name)) {// 1级分类标题行
							categoryLevel2Base.setC_id(category_sub.getCid());
							categoryLevel2Base.setC_name(category_lv1_name);
							CategoryLevel2 categoryLevel2 = new CategoryLevel2();
							categoryLevel2.setParentPosition(i);
							categoryLevel2.setC_id(category_sub.getCid());
							categoryLevel2.setItem_type(4);
							categoryLevel2.setTitle(category_sub.getName());
							categoryLevel2.setJump_type(category_sub.getJump_type());
							categoryLevel2.setJump_value(category_sub.getJump_value());
							categoryLevel2s.add(categoryLevel2);
						}
						String category_banner = category_sub.getBanner();// 1级分类轮播行
						if (!StringUtil.isEmpty(category_banner)) {
							CategoryLevel2 categoryLevel2 = new CategoryLevel2();
							categoryLevel2.setParentPosition(i);
							categoryLevel2.setC_id(category_sub.getCid());
							categoryLevel2.setItem_type(2);
							categoryLevel2.setTitle(category_sub.getName());
							categoryLevel2.setPic(category_banner);
							categoryLevel2.setJump_type(category_sub.getJump_type());
							categoryLevel2.setJump_value(category_sub.getJump_value());
							categoryLevel2s.add(categoryLevel2);
						}
						List<CategoryLevel2> categoryLevel2List_intent = new ArrayList<CategoryLevel2>();
						Iterator<ResponseCategoryPro.DataBean.SubClassBean> categoryLevel2Iterator = category_sub.getSub_class().iterator();
						while (categoryLevel2Iterator.hasNext()) {// 2级分类元素
							ResponseCategoryPro.DataBean.SubClassBean categoryLevel2in = categoryLevel2Iterator.next();
							CategoryLevel2 categoryLevel2 = new CategoryLevel2();
							categoryLevel2.setParentPosition(i);
							// Sub-class rows carry the level-one cid, while their title, icon and
							// jump settings come from the sub-class.
							categoryLevel2.setC_id(category_sub.getCid());// 使用1级分类的cid
							categoryLevel2.setItem_type(1);
							categoryLevel2.setTitle(categoryLevel2in.getName());
							categoryLevel2.setPic(categoryLevel2in.getIcon());
							categoryLevel2.setJump_type(categoryLevel2in.getJump_type());
							categoryLevel2.setJump_value(categoryLevel2in.getJump_value());
							categoryLevel2s.add(categoryLevel2);
						}

						categoryLevel2Base.setCategoryLevel2(categoryLevel2s);
						categoryLevel2BaseList.add(categoryLevel2Base);
					}

					// 停止载入数据动画
					linearLoading.setVisibility(View.GONE);
					// Content is revealed only after both lists are complete; an empty data list
					// still reveals an empty content area.
					linearCategoryBase.setVisibility(View.VISIBLE);
					setupTabs(categoryLevel1s);
					updateAdapter(categoryLevel2BaseList);
				} else {
					// A null response is handled like a request error.
					showErrorView();
				}
			}

			@Override
			public void call(ResponseCategoryPro response) {
				// Delegates to the named method so the handler can be read on its own.
				onCategoryResponse(response);
			}
		}, new Action1<Throwable>() {
			// Shows the reload panel before logging the failure.
			public void onCategoryError(Throwable throwable) {
				// 异常展示错误界面
				showErrorView();
				LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
				LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
				throwable.printStackTrace();
			}

			@Override
			public void call(Throwable throwable) {
				onCategoryError(throwable);
			}
		});
	}

	/** 展示错误页面 */
	private void showErrorView() {
		// The check skips a late callback that arrives after the views were unbound.
		if (linearErrorReload != null) {
			// 停止载入数据动画
			linearLoading.setVisibility(View.GONE);
			// 展示异常界面，提示用户重新加载
			linearErrorReload.setVisibility(View.VISIBLE);
			// The listener is set again on each failure. Reloading hides this panel again, because
			// loadCategories sets it to GONE before requesting.
			btnErrorReload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 重新载入网络数据
					loadCategories();
				}
			});
		}

	}

	// 设置Tab的高度
	public void setupTabs(List<CategoryLevel1> categoryLevel1List) {
		// 45dp converted to pixels; the height is set before the adapter creates the tabs.
		tabLayout.setTabHeight(DensityUtil.dpToPx(45.0F));
		CategoryLevel1TabAdapter categoryLevel1TabAdapter = new CategoryLevel1TabAdapter(activity, categoryLevel1List);
		tabLayout.setTabAdapter(categoryLevel1TabAdapter);
	}

	/**
	 * Returns true for every key code except back; the event is ignored.
	 */
	public static boolean isNotBackKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * A no-op until loadCategories has created an adapter.
	 */
	public void updateAdapter(List<CategoryLevel2Base> categoryLevel2BaseList) {
		if (adapter != null) {
			adapter.setData(categoryLevel2BaseList);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onInvisible() {

	}

	@Override
	protected void lazyLoad() {
		// Runs only once the view is prepared and the user can see it. createRootView sets isPrepared
		// and calls this directly. The hot search text is refreshed on every call, but categories
		// are requested only while the pager has no adapter.
		if (isVisibleToUser && isPrepared) {
			loadHotSearchText();
			// 未设置适配器时才请求网络数据
			try {
				// Any exception from starting the load is logged and not rethrown.
				if (viewPager.getAdapter() == null) {
					loadCategories();
				}
			} catch (Exception e) {
				LogUtil.error("IndexFragments-error-->" + e.toString());
			}
		}
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// Starts page tracking in both statistics services; onUserInvisible ends it.
		StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
		StatisticsAgent.onPageStart(getClass().getSimpleName()+"超级分类");
	}

	@Override
	protected void onUserInvisible() {
		super.onUserInvisible();
		// The end events are sent only when the base class marks the page as started, and any
		// exception is logged.
		if (isPageStarted) {
			try {
				StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
				StatisticsAgent.onPageEnd();
			} catch (Exception e) {
				LogUtil.error("IndexFragments-error-->" + e.toString());
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	protected void initView() {
		// Opens the search page and passes hotSearch under "intent_search_data_from". A missing or
		// nameless hotSearch is replaced by a default named and described "搜索" with type 0 and
		// assign 1, and the default stays in the field for later clicks.
		linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 跳转搜索页面
				Intent intent = new Intent(activity, GoodsSearchProActivity.class);
				Bundle data = new Bundle();

				if (hotSearch == null || hotSearch.getName() == null || hotSearch.getName().equals("")) {// 热门搜索等于null、名称等于null、名称长度等于0时 设置成默认的"搜索"
					hotSearch = new Goods_Search_Hot_New();
					hotSearch.setDescribe("搜索");
					hotSearch.setName("搜索");
					hotSearch.setType(0);
					hotSearch.setAssign(1);
					data.putSerializable("intent_search_data_from", hotSearch);
				} else {
					data.putSerializable("intent_search_data_from", hotSearch);
				}
				intent.putExtras(data);
				LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe());
				LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());
				activity.startActivity(intent);
			}
		});
		bindTabListeners();
		// Depends on rootView, which createRootView inflates.
		refreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.category_refresh);
		refreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// tabLayout and viewPager are looked up here rather than bound.
		rootView = inflater.inflate(
				R.layout.be, container,
				false);
		// Order matters: the views and activity must be set before isPrepared, and isPrepared must
		// be true before lazyLoad, which does nothing otherwise.
		tabLayout = (VerticalTabLayout) rootView
				.findViewById(R.id.vi);
		viewPager = (VerticalViewPager) rootView
				.findViewById(R.id.a38);
		activity = getActivity();
		isPrepared = true;
		lazyLoad();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields that the null checks in loadHotSearchText and showErrorView test.
		ButterKnife.unbind(this);
	}

	@Override
	public void onRefresh() {
		// 重新请求网络数据
		loadCategories();
		// Stops the pull indicator right away without waiting for the response; the loading panel
		// shows progress instead.
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
