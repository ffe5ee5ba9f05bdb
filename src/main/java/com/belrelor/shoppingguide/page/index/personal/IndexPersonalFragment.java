/*
 * Shows the personal-center tab: it inflates and binds its layout, gives the bound views to an
 * IndexPersonalPresenterImpl through the IndexPersonalView getters, and forwards row taps to that
 * presenter as numeric page codes. Inherited flags drive loading: initView marks the views
 * prepared and calls lazyLoad, which loads data only when the tab is also visible, while onVisible
 * and onResume ask the presenter to refresh. When the tab becomes visible it starts page
 * statistics, which onInvisible ends, and opens the login screen at most once if the user is
 * logged out.
 */
package com.belrelor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.belrelor.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.belrelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.belrelor.shoppingguide.page.personal.setting.UserSettingActivity;
import com.belrelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belrelor.shoppingguide.ui.widget.NotifyingScrollView;
import com.belrelor.shoppingguide.util.common.LoginStateUtil;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.belrelor.shoppingguide.util.EventTracker;
import com.belrelor.shoppingguide.util.ScrollTitleHelper;
import com.xckj.stat.sdk.agent.StatisticsAgent;

/**
 * Describe:个人中心
 */

public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    /**
     * Every view field is filled by the generated binder from the layout inflated in
     * createRootView, and is set back to null in onDestroyView.
     */
    @Bind(R.id.on)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.oo)
    LinearLayout linear_personal_to_setting;
    /**
     * Typed as NotifyingScrollView because initScrollListener needs its scroll-change callback.
     */
    @Bind(R.id.u7)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.fv)
    ImageView img_personal_user_logo;
    @Bind(R.id.z7)
    TextView tv_personal_login_register;
    @Bind(R.id.z9)
    TextView tv_personal_user_name;
    @Bind(R.id.oj)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.z8)
    TextView tv_personal_save_money_value;
    @Bind(R.id.qo)
    LinearLayout linearToMyOrder;
    @Bind(R.id.qn)
    LinearLayout linearToMyCar;
    @Bind(R.id.of)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.og)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.om)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.ok)
    LinearLayout linearPersonalService;
    @Bind(R.id.oh)
    LinearLayout linear_personal_help;
    @Bind(R.id.ol)
    LinearLayout linearPersonalShare;
    @Bind(R.id.op)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.r8)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.zd)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.zb)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.z_)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.oq)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.r9)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.ze)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.zc)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.za)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.lv)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.z5)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.oc)
    LinearLayout linearPersonalAboutUs;

    /**
     * Created in initPresenter and used by initView, lazyLoad, onVisible, onResume and onClick; it
     * must be set before any of them run, or they throw NullPointerException.
     */
    private IndexPersonalPresenter presenter;
    /**
     * Per-instance flag that limits the login redirect to the first visible time; nothing resets
     * it, so a later logout while this instance lives does not redirect again.
     */
    private boolean loginChecked = false;

    /**
     * 初始化监听
     */
    private void initScrollListener() {
        // Each scroll change passes the new and previous vertical offsets, with the title bar, to
        // ScrollTitleHelper, so the helper can adjust the bar from the current offset and the one
        // before it; this listener is set once, from initView.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                ScrollTitleHelper.updateTitle(getContext(), y, oldy, linear_personal_title_base);
            }
        });
    }

    /**
     * 检查是否登录
     */
    private void checkLogin() {
        // The flag is set on both branches, so the login state is checked only once. Example: the
        // tab first shows while logged out and UserLoginActivity starts; on return, still logged
        // out, onVisible runs again but no second redirect happens.
        if (!loginChecked) {
            if (!LoginStateUtil.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * 设置
     */
    private void openSettings() {
        // Settings are opened directly from the host activity instead of through the presenter;
        // like checkLogin, this relies on getActivity returning the attached activity.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * @return 按键不是返回键时返回 true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Example: KEYCODE_BACK gives false, and any other key code, such as KEYCODE_MENU, gives
        // true; the event argument is not read.
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

    public static IndexPersonalFragment newInstance(String title) {
        // The title is stored in the arguments under the key "tag"; setArguments has to run before
        // the fragment is attached, which is why it happens right after construction.
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both inherited flags must hold: a resume before setup is done, or while another tab is
        // shown, skips the refresh and leaves it to the next onVisible.
        if (isInitialized) {
            // 从登录、设置页回来时刷新登录状态
            if (isVisibleToUser) {
                presenter.refreshData();
            }
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        // The fragment passes itself as the IndexPersonalView, so the presenter reaches the host
        // activity and views only through the getters below.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when a load was requested and initView has marked the views ready. Any
        // exception from the presenter is logged and swallowed.
        if (isVisibleToUser && isPrepared) {
            try {
                presenter.loadData();
                isVisibleToUser = true;
            } catch (Exception ex) {
                LogUtil.error("IndexFragments-error-->" + ex.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Nothing runs before setup is done, so an earlier visibility change neither refreshes nor
        // records a page start. The order is data refresh, both statistics page starts, the
        // one-time login check, then the event tracker.
        if (isInitialized) {
            presenter.refreshData();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // 百度
            StatService.onPageStart(getActivity(), "我的页面");
            // The page name joins the class's simple name with a fixed suffix, giving
            // IndexPersonalFragment_我的页面 for this class and a different name for any subclass.
            StatisticsAgent.onPageStart(getClass().getSimpleName() + "_我的页面");
            //登录
            checkLogin();
            //埋点
            EventTracker.trackPageStart(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the two page timers started in onVisible; an exception from either is logged at
        // debug level and not rethrown, so a statistics failure does not propagate out of this
        // callback.
        if (isInitialized) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            try {
                // 百度
                StatService.onPageEnd(getActivity(), "我的页面");
                StatisticsAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the root view the base class returns; ButterKnife.bind runs the generated
        // binder, which throws if any bound id is missing from that view.
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Left empty: a new intent has no effect on this fragment.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * These getters hand bound fields to the presenter; they return whatever the binder last set,
     * which is null after onDestroyView.
     */
    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    protected void initView() {
        // Twelve rows get this fragment as their click listener; an id added to onClick also needs
        // a line here, or taps on that row never arrive.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // Listeners and presenter view setup come before isPrepared is set. isPrepared must be
        // true before lazyLoad is called, or that load is skipped.
        presenter.initView();
        initScrollListener();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; the view is kept in the inherited rootView field.
        rootView = inflater.inflate(R.layout.bo, container, false);
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView, so each view lifecycle pairs one bind with one
        // unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public void onClick(View v) {
        // The ids handled here mirror those given listeners in initView. The title bar has no
        // listener, and an unmatched id is ignored. The numeric codes are passed to the presenter
        // unchanged: trade pages go through openTradePage, the others through openPage. Settings
        // is the only target opened directly by the fragment.
        switch (v.getId()) {
            case R.id.oo://设置
                openSettings();
                break;
            case R.id.qo://我的订单
                // Example: a tap on the order row arrives here and calls openTradePage(30002); the
                // cart row takes the same path with 30001.
                presenter.openTradePage(30002);
                break;
            case R.id.qn://购物车
                presenter.openTradePage(30001);
                break;
            case R.id.of://我的收藏
                presenter.openPage(20005);
                break;
            case R.id.og://我的足迹
                presenter.openPage(20006);
                break;
            case R.id.ok://联系客服
                presenter.openPage(20008);
                break;
            case R.id.oh://帮助
                presenter.openPage(20010);
                break;
            case R.id.oc://关于我们
                presenter.openPage(20009);
                break;
            case R.id.om://意见反馈
                presenter.openPage(20007);
                break;
            case R.id.ol://分享应用
                presenter.shareApp();
                break;
            case R.id.op: // old版本更新
                // The two update rows call different presenter methods; only the Pro side also
                // exposes a download-status layout and text through its getters.
                presenter.updateOldVersion();
                break;
            case R.id.oq: // pro版本更新
                presenter.updateProVersion();
                break;
            default:
                break;
        }
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only logs; the statistics page end is recorded in onInvisible, not here.
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    /**
     * The Pro download status has both a layout getter and a text getter; the Old side has
     * neither.
     */
    @Override
    public LinearLayout getDownloadStatusProLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getAppUpdateDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }
}
