/*
 * Runs the personal centre screen. initView hides the version and share rows and wires the login
 * prompt. loadData fetches links and versions into two maps that openLink, shareApp and both
 * update methods read later, so those actions rely on loadData having filled them. refreshData
 * shows either the login prompt or the server's user details. Updates go through the system
 * DownloadManager, followed by a status check reposted on the status text view once a second.
 */
package com.belrelor.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.belrelor.shoppingguide.page.index.personal.IndexPersonalView;
import com.belrelor.shoppingguide.page.index.personal.bean.ResponsePersonal;
import com.belrelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.belrelor.shoppingguide.page.web.WebViewActivity;
import com.belrelor.shoppingguide.util.common.LoginStateUtil;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.dataoke.shoppingguide.app934451.R;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 个人中心：用户信息、菜单、分享与版本更新。
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private static final String BASE_URL = "http://mapi.shop.example/";
    private final IndexPersonalView view;
    /**
     * Replaced whole by the app/links reply; until then it is empty and every lookup returns null.
     */
    private Map<String, String> links = new HashMap<>();
    /**
     * Keyed old and pro; loadData reads both keys and each update method reads its own.
     */
    private Map<String, ResponsePersonal.Version> versions = new HashMap<>();

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    /** 请求参数：路由 r（buildParams 加上 user_id）。 */
    private Map<String, String> params(String route) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", RequestParamsHelper.encodeParam(route));
        return RequestParamsHelper.buildParams(maps, view.getHostActivity());
    }

    /**
     * Replies reach onResult on the main thread. Errors are only logged, so a failed request
     * leaves the rows as initView set them.
     */
    private static <T> void request(Observable<T> observable, Action1<T> onResult) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onResult,
                throwable -> LogUtil.error("IndexPersonalPresenter-error-->" + throwable));
    }

    /** 版本行与分享在数据到达前隐藏；登录提示点击打开登录页。 */
    @Override
    public void initView() {
        view.getUpdateOldLayout().setVisibility(View.GONE);
        view.getUpdateProLayout().setVisibility(View.GONE);
        // Share stays hidden until the links it uses have arrived.
        view.getShareLayout().setVisibility(View.GONE);
        view.getLoginRegisterView().setOnClickListener(v ->
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class)));
    }

    /** 版本与链接。 */
    @Override
    public void loadData() {
        // The two requests run independently and may finish in either order.
        request(HttpApiFactory.createApi(BASE_URL).getLinks(params("app/links")), response -> {
            links = response.getData();
            view.getShareLayout().setVisibility(View.VISIBLE);
        });
        request(HttpApiFactory.createApi(BASE_URL).getAppVersions(params("app/versions")), response -> {
            versions = response.getData();
            showVersion(versions.get("old"), view.getUpdateOldLayout(), view.getVersionNameOldView(),
                    view.getVersionNameRemindOldView(), view.getVersionNameNotificationOldView());
            showVersion(versions.get("pro"), view.getUpdateProLayout(), view.getVersionNameProView(),
                    view.getVersionNameRemindProView(), view.getVersionNameNotificationProView());
        });
    }

    private void showVersion(ResponsePersonal.Version version, View row, TextView name, TextView remind, TextView notification) {
        row.setVisibility(View.VISIBLE);
        name.setText(version.getName());
        remind.setText(version.getRemind());
        notification.setText(version.getNotification());
    }

    /** 登录状态：未登录显示登录提示，已登录显示服务器的用户名和已省金额。 */
    @Override
    public void refreshData() {
        if (LoginStateUtil.isLoggedIn(view.getHostActivity())) {
            request(HttpApiFactory.createApi(BASE_URL).getUserInfo(params("user/info")), response -> showUser(response.getData()));
        } else {
            // A null user stands for the logged-out state in showUser.
            showUser(null);
        }
    }

    private void showUser(ResponsePersonal.User user) {
        // With a null user the prompt shows and the name and saved amount hide; any user reverses
        // all three.
        view.getLoginRegisterView().setVisibility(user == null ? View.VISIBLE : View.GONE);
        view.getUserNameView().setVisibility(user == null ? View.GONE : View.VISIBLE);
        view.getSaveMoneyBaseLayout().setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            view.getUserNameView().setText(user.getName());
            view.getSaveMoneyValueView().setText(user.getMoneySaved());
        }
    }

    /** 30002 订单、30001 购物车：a plain stand-in for the trade pages, the web page with the server's link. */
    @Override
    public void openTradePage(int type) {
        // Any type other than 30002 opens the cart link.
        openLink(type == 30002 ? "order" : "cart");
    }

    /** 20005 收藏（首页第 5 页）、20006 足迹；20007 反馈、20008 客服、20009 关于、20010 帮助为网页。 */
    @Override
    public void openPage(int type) {
        Activity activity = view.getHostActivity();
        // Moves the host's index pager to its fifth page without animation instead of opening a
        // screen.
        if (type == 20005) {
            ((ViewPager) activity.findViewById(R.id.index_pager)).setCurrentItem(4, false);
        } else if (type == 20006) {
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else {
            // Maps 20007 to index 0 through 20010 to index 3, so only those four types have a key
            // here.
            openLink(new String[]{"feedback", "service", "about", "help"}[type - 20007]);
        }
    }

    private void openLink(String key) {
        WebViewActivity.open(view.getHostActivity(), links.get(key));
    }

    @Override
    public void shareApp() {
        // The shared text is the link stored under share.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, links.get("share"));
        view.getHostActivity().startActivity(Intent.createChooser(send, "分享应用"));
    }

    @Override
    public void updateOldVersion() {
        download(versions.get("old"));
    }

    @Override
    public void updateProVersion() {
        download(versions.get("pro"));
    }

    /** 系统 DownloadManager 下载安装包，并显示下载状态。 */
    private void download(ResponsePersonal.Version version) {
        DownloadManager manager = (DownloadManager) view.getHostActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is the handle showStatus uses to query this download.
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse(version.getUrl())).setTitle(version.getName()));
        // Both update paths use this one status row and status text view.
        view.getDownloadStatusProLayout().setVisibility(View.VISIBLE);
        showStatus(manager, id, view.getAppUpdateDownloadStatusView());
    }

    /** 显示状态，未结束时每秒再查一次。 */
    private void showStatus(final DownloadManager manager, final long id, final TextView statusView) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        // An empty cursor, such as after the download was removed, counts as failed and ends the
        // checks.
        int status = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                : DownloadManager.STATUS_FAILED;
        // Closed before the switch, so each check opens and releases its own cursor.
        cursor.close();
        switch (status) {
            case DownloadManager.STATUS_RUNNING:
                statusView.setText("下载中");
                break;
            case DownloadManager.STATUS_PAUSED:
                statusView.setText("已暂停");
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                statusView.setText("下载完成");
                // Success and failure return before the repost, which ends the once-a-second
                // checks; running, paused and pending fall through to it.
                return;
            case DownloadManager.STATUS_FAILED:
                statusView.setText("下载失败");
                return;
            default:
                statusView.setText("等待下载");
        }
        // Posted on the status view, so each check runs on the main thread one second after the
        // previous one.
        statusView.postDelayed(() -> showStatus(manager, id, statusView), 1000);
    }
}
