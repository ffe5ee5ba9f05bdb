/*
 * Builds the home screen from four independent requests that share one scheduling helper. initTabs
 * fetches the categories and grows the pager behind the tab bar. initTitle picks the title hot
 * word and publishes the full list through HotSearchHolder. initFloat shows the floating window,
 * and toSearch opens search with the chosen word. The pager adapter counts titles and takes
 * fragments from pages, and the drawer grid shows titles directly, so titles must only ever be
 * edited in place. initGridMenu must run before prepareGridMenu.
 */
package com.belrelor.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.belrelor.shoppingguide.model.ResponseHotWords;
import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belrelor.shoppingguide.network.ApiService;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.belrelor.shoppingguide.page.index.home.HomeCategoryFragment;
import com.belrelor.shoppingguide.page.index.home.HomePickFragment;
import com.belrelor.shoppingguide.page.index.home.IndexHomeView;
import com.belrelor.shoppingguide.page.index.home.bean.ResponseHomeFloat;
import com.belrelor.shoppingguide.page.index.home.data.HotSearchHolder;
import com.belrelor.shoppingguide.page.search.GoodsSearchProActivity;
import com.belrelor.shoppingguide.page.web.WebViewActivity;
import com.belrelor.shoppingguide.ui.adapter.PageListAdapter;
import com.belrelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.belrelor.shoppingguide.ui.widget.HackyViewPager;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.dataoke.shoppingguide.app934451.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页：顶部分类 Tab、抽屉菜单、标题搜索提示词、悬浮窗。
 */
public class IndexHomePresenter {

    private final IndexHomeView view;
    // 页面：精选在前，其后每个分类一页；titles 同时是抽屉菜单的数据
    private final List<BaseFragment> pages = new ArrayList<>();
    /**
     * Final and edited only in place, because the pager adapter and the grid adapter hold this
     * same list.
     */
    private final List<String> titles = new ArrayList<>();
    /**
     * Created only by the first initTabs call, when the pager has no adapter; later calls reuse
     * it.
     */
    private FragmentPagerAdapter adapter;
    private ArrayAdapter<String> gridAdapter;
    /**
     * The last hot word with assign 1. It stays null until initTitle succeeds, and toSearch
     * handles that case.
     */
    private Goods_Search_Hot_New hotSearch;
    /**
     * Shared error handler for requests whose failure only needs a log line.
     */
    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable e) {
            LogUtil.error("IndexHomePresenter--->" + e);
        }
    };

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
        // The pick page is always index 0, so category pages start at 1 and getPageTitle can blank
        // index 0.
        pages.add(HomePickFragment.newInstance("精选"));
        titles.add("精选");
    }

    private <T> void request(Observable<T> call, Action1<T> onResult, Action1<Throwable> onError) {
        // Work runs on the IO scheduler and both callbacks on the main thread, so callbacks can
        // touch views directly.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onResult, onError);
    }

    private ApiService api() {
        return HttpApiFactory.createApi("http://mapi.shop.example/");
    }

    /**
     * The requests here differ only in their r route; the map is then handed with the host
     * activity to buildParams.
     */
    private Map<String, String> params(String route) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", RequestParamsHelper.encodeParam(route));
        return RequestParamsHelper.buildParams(maps, view.getHostActivity());
    }

    public void initTabs() {
        final HackyViewPager pager = view.getViewPager();
        // Only the first call builds the adapter and ties the tab layout to the pager; a retry
        // just requests again.
        if (pager.getAdapter() == null) {
            adapter = new PageListAdapter<BaseFragment>(view.getFragment().getChildFragmentManager(), pages) {
                @Override
                public int getCount() {
                    // Counts titles, so after a reply the page count is 1 plus the number of
                    // categories just received.
                    return titles.size();
                }

                // 精选的标签是标签栏左侧固定的「精选」
                @Override
                public CharSequence getPageTitle(int position) {
                    return position == 0 ? "" : titles.get(position);
                }
            };
            pager.setAdapter(adapter);
            view.getTabLayout().setupWithViewPager(pager);
        }
        final LinearLayout errorLayout = view.getErrorReloadLayout();
        errorLayout.setVisibility(View.GONE);
        request(api().getCategoryPro(params("home/agg-class")),
                new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        // Keeps the pick title at index 0 and drops the old category titles. For
                        // example, 1 + 5 titles become 1 before the new ones are added.
                        titles.subList(1, titles.size()).clear();
                        for (ResponseCategoryPro.DataBean category : response.getData()) {
                            titles.add(category.getName());
                            // Adds a fragment only where none exists at that index yet, so a
                            // reload reuses the fragments already built.
                            if (pages.size() < titles.size()) {
                                pages.add(HomeCategoryFragment.newInstance(category.getName(), category.getCid()));
                            }
                        }
                        // Tells the pager that the count has changed.
                        adapter.notifyDataSetChanged();
                        // 页面常驻：各页的请求回来时视图都还在
                        pager.setOffscreenPageLimit(titles.size());
                        view.getTabLayout().notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // On failure, the button in the error layout reruns initTabs, which hides
                        // the layout again before requesting.
                        errorLayout.setVisibility(View.VISIBLE);
                        errorLayout.findViewById(R.id.ah).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initTabs();
                            }
                        });
                    }
                });
    }

    public void initGridMenu() {
        // Backed by the titles list itself, so once notified the grid shows whatever initTabs last
        // put there.
        gridAdapter = new ArrayAdapter<>(view.getHostActivity(), R.layout.item_text, titles);
        view.getGridMenu().setAdapter(gridAdapter);
    }

    /** 展开抽屉前按当前的页面刷新菜单。 */
    public void prepareGridMenu() {
        // Needs initGridMenu first; titles changed by initTabs appear in the grid only after this
        // notify.
        gridAdapter.notifyDataSetChanged();
    }

    /** 标题栏显示指定的热门搜索词（assign == 1），热词存入 HotSearchHolder 供分类页使用。 */
    public void initTitle() {
        request(api().getHotWords(params("home/hot-words")),
                new Action1<ResponseHotWords>() {
                    @Override
                    public void call(ResponseHotWords response) {
                        // The reply's list becomes the shared list, replacing the previous one
                        // rather than adding to it.
                        HotSearchHolder.hotSearchList = response.getData();
                        for (Goods_Search_Hot_New word : response.getData()) {
                            // If several words have assign 1, the last one ends up both in the
                            // title and in hotSearch.
                            if (word.getAssign() == 1) {
                                hotSearch = word;
                                view.getTitleSearchDesc().setText(word.getName());
                            }
                        }
                    }
                }, logError);
    }

    /** 悬浮窗：可拖动，点关闭隐藏，点击打开链接。 */
    public void initFloat() {
        request(api().getHomeFloat(params("home/float")),
                new Action1<ResponseHomeFloat>() {
                    @Override
                    public void call(ResponseHomeFloat response) {
                        // Read once so the click handler opens the link from this reply.
                        final String url = response.getData().getUrl();
                        final View floatView = view.getDragFloatView();
                        // The window is shown on every successful reply; the close button only
                        // hides it until the next one.
                        floatView.setVisibility(View.VISIBLE);
                        floatView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openUrl(url);
                            }
                        });
                        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                floatView.setVisibility(View.GONE);
                            }
                        });
                    }
                }, logError);
    }

    public void openUrl(String url) {
        WebViewActivity.open(view.getHostActivity(), url);
    }

    public BaseFragment getPageFragment(int position) {
        // Indexes pages directly; position 0 is the pick page.
        return pages.get(position);
    }

    /** 打开搜索页，带上标题的热门搜索词（没有时为默认的「搜索」）。 */
    public void toSearch() {
        Goods_Search_Hot_New word = hotSearch;
        // The fallback word is built fresh on each call and never stored in hotSearch, so a later
        // initTitle still takes over.
        if (word == null) {
            word = new Goods_Search_Hot_New();
            word.setName("搜索");
            word.setDescribe("搜索");
            word.setAssign(1);
        }
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        // Passes the word object itself as the extra, which requires Goods_Search_Hot_New to be
        // Serializable or Parcelable.
        intent.putExtra("intent_search_data_from", word);
        view.getHostActivity().startActivity(intent);
    }
}
