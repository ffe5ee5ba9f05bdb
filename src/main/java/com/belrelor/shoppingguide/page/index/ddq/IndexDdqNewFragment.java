/*
 * Fragment for one index page that supplies a view pager, an indicator and loading and error views
 * to a presenter. The presenter is built with this fragment in initPresenter, and the interface
 * getters hand it the bound views. createRootView inflates the layout and stores the
 * floating-button and app-bar views in static fields. initView then records app-bar offsets into
 * appBarOffset and calls lazyLoad, which asks the presenter to load only when the page is visible,
 * prepared and its pager has no adapter yet. Visibility changes start and end page statistics.
 */
package com.belrelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.belrelor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.belrelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belrelor.shoppingguide.ui.widget.HackyViewPager;
import com.belrelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.belrelor.shoppingguide.util.EventTracker;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatisticsAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqHostView {
    // Last vertical offset reported by the app bar
    public static int appBarOffset = 0;


    /**
     * Set in initPresenter; if it is still null when lazyLoad runs, the resulting
     * NullPointerException is caught there and only logged.
     */
    private IndexDdqPresenter presenter;
    /**
     * These views are static, so every instance shares the views of the most recently inflated
     * one. createRootView reassigns them and nothing here clears them.
     */
    public static CoordinatorLayout coordinatorLayout;

    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    public static AppBarLayout appBarLayout;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;

    /**
     * These getters are static so other classes can reach the latest inflated views without a
     * fragment reference; they return null before any createRootView has run.
     */
    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * Only keyCode decides the result; event is never read. For example, KEYCODE_BACK gives false
     * and any other code gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * Filled by IndexDdqNewFragment$$ViewBinder.bind and nulled by its unbind; each annotation id
     * matches that binder's lookup.
     */
    @Bind(R.id.tl)
    RelativeLayout relativeTabBac;
    @Bind(R.id.sq)
    RecyclerIndicatorView recIndicator;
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
     * This getter and the similar ones below return bound fields, so they give null after
     * onDestroyView has unbound the views.
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    /**
     * The tag goes into the arguments Bundle under the key "tag", which the framework keeps when
     * it re-creates the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Loads only once both flags are set. initView sets isPrepared and calls this, so a
        // page that is already visible loads at that point.
        if (isVisibleToUser && isPrepared) {
            try {
                // Loading runs only while the pager exists and has no adapter, so once an adapter
                // is set, later visibility changes do not reload; a null pager skips loading.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // The exception is logged at debug level and not rethrown.
                LogUtil.debug("IndexFragments-error-->" + e.toString());
            }

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity(), "哚哚抢");
        // StatisticsAgent receives the class's simple name prefixed to the page name, while the
        // other two services get the bare name.
        StatisticsAgent.onPageStart(getClass().getSimpleName() + "_哚哚抢");
        EventTracker.trackPageStart(getContext(), "哚哚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends tracking only when the base class's isPageStarted flag is set.
        if (isPageStarted) {
            StatService.onPageEnd(getActivity(), "哚哚抢");
            StatisticsAgent.onPageEnd();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // appBarLayout is assigned in createRootView, so that must run first or this call fails on
        // null. Each call adds another listener.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is zero when the bar is fully expanded and turns negative as it
                // collapses, for example -120 after 120 pixels of scroll.
                appBarOffset = verticalOffset;
            }
        });
        // The flag must be set before lazyLoad, or that first call returns without
        // loading.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds rootView to the container
        // itself.
        rootView = inflater.inflate(R.layout.bg, container, false);

        // Each lookup uses the fresh rootView and overwrites a static field, so the static getters
        // now return this instance's views.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. lazyLoad's viewpager null check relies on this.
        ButterKnife.unbind(this);
    }


    @Override
    public RelativeLayout getEmptyContainer() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from BaseChildFragment rather than calling
        // getActivity().
        return activity;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // The child manager nests the pager's fragments inside this one, so they follow this
        // fragment's lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }


}
