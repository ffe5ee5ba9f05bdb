/*
 * Shows the signed-in user's collected goods list as a child page, along with a manage/delete
 * panel, floating buttons, an error-reload panel, a loading panel and a not-logged-in panel. The
 * fragment holds no list logic itself. initPresenter creates a CollectPresenterImpl around this
 * view, and the presenter reaches every widget through the CollectView getters. onCreateView binds
 * the views, then initView sets the title, calls presenter.init and loads with code 70002.
 * Visibility, resume and pull-to-refresh each reload with code 70001. The first time the page
 * becomes visible, it opens the login screen if the user is not logged in.
 */
package com.belrelor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.page.favorite.CollectView;
import com.belrelor.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.belrelor.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.belrelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.belrelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belrelor.shoppingguide.util.EventTracker;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.belrelor.shoppingguide.util.common.LoginStateUtil;

import rx.subscriptions.CompositeSubscription;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    //region 数据

    protected CompositeSubscription viewState;
    /**
     * Assigned only in initPresenter. initView, onVisible, onResume and onRefresh all call it
     * without a null check, so initPresenter must run before any of them.
     */
    private CollectPresenter presenter;
    /**
     * Starts as a placeholder and is replaced in initView. It is also the page name passed to
     * EventTracker.trackPageStart in onVisible, so a visit tracked before initView would report
     * the placeholder.
     */
    private String pageTitle = "Title";
    //endregion

    //region 设置自定义ToolBar控件的View


    @Bind(R.id.wp)
    TextView tv_collect_manage;
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;
    @Bind(R.id.nq)
    LinearLayout linearRightBack;
    @Bind(R.id.xw)
    TextView tvGoodsListTitle;
    //endregion

    // 收藏管理模块开始
    @Bind(R.id.n_)
    LinearLayout linear_invalid_base;
    @Bind(R.id.na)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.ax)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.wo)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.wl)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.wn)
    TextView tv_collect_invalid_num;
    @Bind(R.id.wm)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.l9)
    LinearLayout linear_all_base;
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;
    @Bind(R.id.aw)
    CheckBox checkbox_collect_all;
    @Bind(R.id.wk)
    TextView tv_collect_all_remind;
    @Bind(R.id.wh)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.wj)
    TextView tv_collect_all_num;
    @Bind(R.id.wi)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;
    // 收藏管理模块结束

    @Bind(R.id.ve)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //浮动按钮
    @Bind(R.id.sz)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.xg)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xh)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;
    //错误重新加载View
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    //加载动画
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.br)
    TextView tvLoadingMessage;

    // 未登录开始
    @Bind(R.id.o1)
    LinearLayout linear_not_login;
    @Bind(R.id.am)
    TextView btn_to_login;

    // 未登陆模块结束

    @Override
    protected void initView() {
        // 初始化数据开始
        isPrepared = true;
        // Pull-to-refresh calls back into onRefresh, which reloads with code 70001.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        pageTitle = "我的收藏";
        tvGoodsListTitle.setText(pageTitle);
        // The presenter is initialised before its first loadData call, and that first load uses
        // 70002 rather than the 70001 used everywhere else.
        presenter.init();
        presenter.loadData(70002);
        // Runs after isPrepared is set, so its visible-and-prepared check depends only on
        // isVisibleToUser.
        lazyLoad();
        // 初始化数据结束
    }

    /**
     * 创建实例，并通过参数传递标签
     */
    public static IndexCollectFragment newInstance(String title) {
        // The title is stored under the "tag" argument key. The heading text is set separately in
        // initView.
        Bundle bundle = new Bundle();
        // Only the "tag" key is stored. The text shown as the heading comes from pageTitle in
        // initView, not from this argument.
        bundle.putString("tag", title);
        IndexCollectFragment shopFragment = new IndexCollectFragment();
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned unattached and its placement in
        // the container is left to the framework.
        rootView = inflater.inflate(R.layout.bf, container, false);
        viewState = new CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView. Afterwards every bound field and getter yields
        // null, so the presenter must not touch views past this point.
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: isPrepared is set only in initView, and isVisibleToUser covers
        // the page actually being shown.
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Guards against visibility changes that arrive before the base class marks the page
        // initialised, when presenter and views may not be ready.
        if (isInitialized) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");

            // The login check runs after the reload is started and before page tracking. Because
            // loginChecked latches, the login screen can open at most once per fragment instance.
            checkLogin();

            // 页面统计
            EventTracker.trackPageStart(getContext(), pageTitle);
        }
    }



    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload on resume happens only when the page is both initialised and already started. A
        // resume while the page is hidden therefore does not load.
        if (isInitialized) {
            // 回到显示中的本页（如登录后）时重新加载
            if (isPageStarted) {
                presenter.loadData(70001);
            }
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onRefresh() {
        // Each pull-to-refresh reloads the whole list with the same code used for visibility
        // reloads.
        presenter.loadData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView returns the root view. The fields are therefore
        // still null inside any code the base runs during that call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the CollectView, so the presenter's view access all goes through
        // the getters below.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity from Fragment.getActivity, which is null while the fragment is not
        // attached.
        return getActivity();
    }

    // 接口开始

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        // Each getter returns the bound field as-is, so it is null before onCreateView binds and
        // after onDestroyView unbinds.
        return checkbox_collect_invalid;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    // 接口结束

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getMSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    // 收藏模块开始

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getBtnToLogin() {
        return btn_to_login;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }
    //region 判断用户是否登陆

    /**
     * 是否已检查登陆
     */
    private boolean loginChecked = false;

    /**
     * 检查是否已经登陆，未登录时跳转登录页
     */
    private void checkLogin() {
        // loginChecked is never reset in this class, so later visible passes skip the check
        // entirely, even after a logout.
        if (!loginChecked) {// 还未检查登陆
            if (!LoginStateUtil.isLoggedIn(this.getContext())) {// 没有登陆
                Intent i2Login = new Intent(this.getActivity(), UserLoginActivity.class);
                // Starts the login screen with a plain startActivity and no result. When login
                // returns to this page, the reload comes from onResume rather than from a result
                // callback.
                this.getActivity().startActivity(i2Login);
                loginChecked = true;
            } else {// 已经登录

                // The flag is set in both branches, so an already logged-in user is also never
                // checked again on this instance.
                loginChecked = true;
            }
        }
    }

    //endregion
}
