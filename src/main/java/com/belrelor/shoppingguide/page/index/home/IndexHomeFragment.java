/*
 * Hosts the home tab: a ViewPager of pages under a scrolling tab strip, a drop-down drawer grid
 * that jumps to a page, title buttons for search and browsing history, a draggable float view and
 * an error-reload layout. Content setup is delegated to IndexHomePresenter, which receives this
 * fragment as its IndexHomeView. Views arrive in two ways: createRootView looks up the pager,
 * drawer and float-button views into static fields, and ButterKnife fills the instance fields in
 * onCreateView. initView then starts the presenter and wires the listeners. Because the presenter,
 * pager and drawer views are static, the static entry points act on whichever instance set them
 * last.
 */
package com.belrelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.aapush.bean.IntentDataBean;
import com.belrelor.shoppingguide.cache.local.CacheStore;
import com.belrelor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.belrelor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.belrelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belrelor.shoppingguide.ui.widget.DragFloatView;
import com.belrelor.shoppingguide.ui.widget.HackyViewPager;
import com.belrelor.shoppingguide.ui.widget.MyGridView;
import com.belrelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.belrelor.shoppingguide.util.PageStatHelper;
import com.belrelor.shoppingguide.util.common.DensityUtil;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatisticsAgent;

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    @Bind(R.id.c_)
    DragFloatView dragFloatViewBase;

    /**
     * It is static and public so other classes and the static methods here can reach the pager,
     * and each createRootView call replaces it.
     */
    public static HackyViewPager viewPager;  // ViewPager--public

    public static boolean isViewAlive;

    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine;

    // 抽屉 gridview
    private static LinearLayout linearDrawer;
    private static ImageView imageDrawerArrow;
    private static MyGridView gridDrawer;
    /**
     * arrowAnimation is loaded on each drawer toggle before use. showDrawer calls reset on it, so
     * it must already hold an animation whenever showDrawer runs either toggle branch.
     */
    private static Animation arrowAnimation, gridAnimation, closeAnimation;
    // 抽屉状态：0 收起，1 展开
    private static int drawerState;
    private static View viewDrawerMask;
    private static LinearLayout linearTitleExtra;

    @Bind(R.id.a24)
    TextView tv_tab_pick;

    // 加载失败重新加载
    @Bind(R.id.eh)
    ImageView imageErrorReminder;  // 出错提醒图片
    @Bind(R.id.x_)
    TextView tvErrorReminder;  // 出错提醒文字
    @Bind(R.id.ah)
    Button btnErrorReload;  // 重新加载按钮
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.ei)
    ImageView imageFloatContent;  // 悬浮窗内容图片
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;  // 点击关闭
    @Bind(R.id.a1j)
    TextView tvTitleSearchDesc;

    @Bind(R.id.a3e)
    View viewCutLineIndicator;
    @Bind(R.id.vf)
    FrameLayout tab;
    @Bind(R.id.qb)
    LinearLayout linearTab;
    @Bind(R.id.qg)
    LinearLayout linearTitleFoot;
    @Bind(R.id.qc)
    LinearLayout linear_tab_pick;
    @Bind(R.id.qj)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.qs)
    LinearLayout linearTodayDeploy;
    /**
     * Notified with true from onVisible and false from onInvisible; when it is null, nothing is
     * notified.
     */
    private OnVisibleChangeListener visibleChangeListener;
    private CustomTabLayout tabLayout;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    /**
     * It is static so reloadTabs, refreshHomeData and the drawer code can use it without an
     * instance. It is set only by initPresenter, so those static methods need some instance to
     * have gone through initPresenter first.
     */
    private static IndexHomePresenter presenter;

    /**
     * These static getters return the views createRootView found, and they are null until a root
     * view has been created.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Re-runs tab setup on the presenter of the most recently initialised instance.
     */
    public static void reloadTabs() {
        presenter.initTabs();
    }

    /**
     * 下拉刷新时重新请求标题搜索提示词和悬浮窗。
     */
    public static void refreshHomeData() {
        presenter.initTitle();
        presenter.initFloat();
    }

    /**
     * The tag travels in the fragment arguments under the key "tag", which the framework keeps
     * when it recreates the fragment.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife can bind only after the base class has returned the root view, so the @Bind
        // fields stay null until this call completes.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view); // 绑定frgment与butterknife的联系
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;

    }

    @Override
    public void initPresenter() {
        // Replaces the shared static presenter with one bound to this instance.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Opens a statistics page named after the class plus a "_首页" suffix, and onInvisible
        // closes it.
        StatisticsAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatHelper.record(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibleChangeListener != null) {
            visibleChangeListener.onVisibleChange(true);
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibleChangeListener != null) {
            visibleChangeListener.onVisibleChange(false);
        }
        // onPageEnd is reported only while the inherited isPageStarted flag is set.
        if (isPageStarted) {
            StatisticsAgent.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 推送打开时按类型跳转
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        LogUtil.debug("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);

        // Acts only when both the INTENT_FROM_TYPE extra and the serialized intentBean are
        // present; other intents are logged and ignored.
        if (intent_from_type != null && intentDataBean != null) {
            int intentType = intentDataBean.getType();
            // Type 6 closes the drawer and hands the bean's URL to the presenter. Type 13 jumps to
            // page 0 without animation and forwards the whole intent to that page's fragment. Any
            // other type does nothing.
            if (intentType == 6) {
                String url = intentDataBean.getUrl();
                showDrawer(false);
                presenter.openUrl(url);
            } else if (intentType == 13) {
                viewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).onNewIntent(intent);
            }
        }
    }

    public interface OnVisibleChangeListener {
        void onVisibleChange(boolean visible);
    }

    @Override
    protected void initView() {
        // The tab strip layout is inflated with attachToRoot false and added by hand. It must be
        // in the frame before findViewById can return the CustomTabLayout inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gm, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bt);
        tabLayout.setTabTextSize(14f, 14f);
        // The offset is 28 dp converted by DensityUtil and then negated; for example, if that
        // conversion gives 56 px, the scroll offset is -56.
        int scrollOffset = -DensityUtil.dpToPx(28d);
        tabLayout.setScrollOffset(scrollOffset);

        // These presenter calls run after tabLayout is assigned, so getTabLayout already returns
        // the strip created above.
        presenter.initGridMenu();
        presenter.initTabs();
        presenter.initTitle();
        presenter.initFloat();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // drawerState is static and may still be 1 from an earlier instance, so each new view
        // starts with the drawer marked closed.
        drawerState = 0;
        // Tapping either the mask or the drawer container closes the drawer.
        viewDrawerMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDrawer(false);
            }
        });
        linearDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDrawer(false);
            }
        });
        /* gridview动画 */
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 图标动画
                arrowAnimation = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageDrawerArrow.setAnimation(arrowAnimation);
                // In state 0 the grid menu is rebuilt and the drawer opens; in state 1 the drawer
                // closes and the pager is made unfocusable.
                if (drawerState == 0) {
                    initDrawerGrid();
                    showDrawer(true);
                } else if (drawerState == 1) {
                    showDrawer(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets colour bl on the pick label and every other page gets aj, so the
                // label shows whether the first page is selected.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bl));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the tab strip's scroll to its start, then closes the drawer and animates
                // to page 0.
                tabLayout.scrollTo(0, 0);
                switchPage(0);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the parent's teardown clears the @Bind fields. The static fields from
        // createRootView keep referring to this view until the next createRootView.
        ButterKnife.unbind(this);
        CacheStore.save("-1");
        isViewAlive = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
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
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public MyGridView getGridMenu() {
        return gridDrawer;
    }

    @Override
    public ImageView getFloatContentView() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineView() {
        // Returns the bound indicator line a3e, not the static line a3d that getViewCutLine
        // returns.
        return viewCutLineIndicator;
    }

    // 收起抽屉并切换页面
    private void switchPage(int position) {
        // The position is used unchanged as the pager index, so drawer grid entries must follow
        // page order.
        showDrawer(false);
        viewPager.setCurrentItem(position, true);
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call overwrites the static view fields, so the latest root view is the one all
        // static methods act on.
        rootView = inflater.inflate(R.layout.bj, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a3u);
        linearDrawer = (LinearLayout) rootView.findViewById(R.id.kx);
        imageDrawerArrow = (ImageView) rootView.findViewById(R.id.ge);
        gridDrawer = (MyGridView) rootView.findViewById(R.id.dy);
        tvDrawerTitle = (TextView) rootView.findViewById(R.id.a2a);
        viewDrawerMask = rootView.findViewById(R.id.a3m);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearTitleExtra = (LinearLayout) rootView.findViewById(R.id.qk);
        viewCutLine = rootView.findViewById(R.id.a3d);
    }

    /**
     * Like the other static drawer views, it is set in createRootView, shown on open and hidden
     * when the close animation starts.
     */
    private static TextView tvDrawerTitle;

    /**
     * 抽屉显示或消失，展开和收缩的处理
     *
     * @param show
     */
    private static void showDrawer(boolean show) {
        // Opening always runs its animations and hides the float button. Closing does anything
        // only while linearDrawer is shown, so a redundant close does nothing.
        if (show) {
            // 展开
            arrowAnimation.reset(); // 动画
            // Reloading produces a fresh Animation object for each open instead of restarting the
            // old one.
            arrowAnimation = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageDrawerArrow.startAnimation(arrowAnimation);
            linearDrawer.setVisibility(View.VISIBLE);
            // 动画
            gridAnimation = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridDrawer.startAnimation(gridAnimation);
            tvDrawerTitle.setVisibility(View.VISIBLE);
            drawerState = 1;
            // Collapsing does not restore the float button.
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // isShown also requires every ancestor to be visible, so a drawer inside a hidden
            // parent counts as closed.
            if (linearDrawer.isShown()) {
                // 收缩 抽屉
                arrowAnimation.reset(); // 动画
                arrowAnimation = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageDrawerArrow.startAnimation(arrowAnimation);
                // 动画
                gridAnimation = AnimationUtils.loadAnimation(activity, R.anim.a0);
                gridDrawer.startAnimation(gridAnimation);

                closeAnimation = AnimationUtils.loadAnimation(activity, R.anim.y);

                // The listener is attached after startAnimation. The drawer stays visible until
                // the grid animation ends, and then onAnimationEnd hides it and makes the mask
                // clickable.
                gridAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewDrawerMask.setClickable(true);
                        linearDrawer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvDrawerTitle.setVisibility(View.GONE);
                    }
                });
                // drawerState drops to 0 as soon as the close starts, before the animation has
                // finished.
                drawerState = 0;
            }
        }
    }

    /**
     * 返回键：抽屉展开时收起抽屉
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        // Non-back keys always return true. Back returns true only when it has closed an open
        // drawer, and false otherwise.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearDrawer.isShown()) {
                showDrawer(false);
                return true;
            }
            return false;
        }
        return true;
    }

    private void initDrawerGrid() {
        // This runs on every open, so the presenter prepares the grid menu and the item listener
        // is replaced each time.
        presenter.prepareGridMenu();
        // gridview点击事件
        gridDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position); // 该方法中设置ViewPage当前页面 来模拟实现 fragment的切换
                // Picking a page also keeps the float button hidden, as opening the drawer did.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    //*****************************标题搜索监听******************************
    @Override
    public void onClick(View v) {
        // The cases match the ids bound to linearTitleSearchBac and linearTitleFoot, the only
        // views given this listener; other ids fall through.
        switch (v.getId()) {
            case R.id.qj:
                toSearch();
                break;
            case R.id.qg:
                toFootprint();
                break;
        }
    }

    private void toSearch() {
        // Each title action logs its statistics event, closes the drawer and then navigates.
        StatisticsAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        // 隐藏抽屉菜单
        showDrawer(false);
        presenter.toSearch();
    }

    private void toFootprint() {
        StatisticsAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        // 隐藏抽屉菜单
        showDrawer(false);
        // Starts BrowseGoodsActivity from the host activity, using this fragment's context to
        // build the intent.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }


}
