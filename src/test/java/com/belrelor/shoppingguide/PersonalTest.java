/*
 * Robolectric checks of the index activity's page 5, the personal page, against StubApiServer.
 * open() must run first in every test: it sets the login state, launches the activity and fills
 * the activity and page fields. tap() then uses those fields to click a view and take the intent
 * that the click started. The tests cover the logged-in and logged-out views, the menu entries and
 * the intents they start, sharing, the update download through Robolectric's DownloadManager
 * shadow, and logging out from the settings activity.
 */
package com.belrelor.shoppingguide;

import android.app.DownloadManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.belrelor.shoppingguide.page.personal.setting.UserSettingActivity;
import com.belrelor.shoppingguide.util.common.LoginStateUtil;
import com.dataoke.shoppingguide.app934451.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.belrelor.shoppingguide.AppTestSupport.*;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    private IndexActivity activity;
    private View page;

    /** Shows the personal page once the server's versions and links are there. */
    private void open(boolean loggedIn) throws Exception {
        if (loggedIn) {
            // Logging in has to happen before launch so that the page is first built as logged in;
            // the logged-out test simply skips it.
            LoginStateUtil.login(RuntimeEnvironment.getApplication(), "u1");
        }
        activity = launch();
        page = showPage(activity, 5);
        // Every test waits for these texts, which come from the server's versions and links, so
        // later checks run on a page whose first replies have arrived.
        waitFor(() -> texts(page).containsAll(Arrays.asList("3.2.0", "专业版", "分享给好友")));
    }

    private Intent tap(int id) {
        page.findViewById(id).performClick();
        // Returns null when the click started nothing; each call removes the intent it returns, so
        // consecutive taps see only their own start.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The server's name and money saved; the title bar fades in as the page scrolls. */
    @Test
    public void showsUserAndFadesTitle() throws Exception {
        open(true);
        waitFor(() -> texts(page).containsAll(Arrays.asList("alice", "128.5")));
        assertFalse(texts(page).contains("登录/注册"));
        // Scrolling R.id.u7 by 50 px must leave the background of R.id.on at alpha 127, about half
        // of the full 255, with a tolerance of 1 for rounding.
        page.findViewById(R.id.u7).scrollTo(0, 50);
        assertEquals(127, page.findViewById(R.id.on).getBackground().getAlpha(), 1);
    }

    @Test
    public void loggedOutShowsPromptAndLoginOnce() throws Exception {
        open(false);
        assertTrue(texts(page).contains("登录/注册"));
        // Opening the page while logged out starts UserLoginActivity by itself, without any tap.
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("UserLoginActivity"));
        // Leaving the page and coming back must not start the login page a second time, so the
        // next started activity is null.
        showPage(activity, 0);
        showPage(activity, 5);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuEntriesOpenTheirPages() throws Exception {
        open(true);
        // ids and paths are parallel arrays: tapping ids[i] must start a page whose url extra ends
        // with the host suffix and paths[i], e.g. R.id.qo with "orders".
        int[] ids = {R.id.qo, R.id.qn, R.id.om, R.id.ok, R.id.oc, R.id.oh};
        String[] paths = {"orders", "cart", "feedback", "service", "about", "help"};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(tap(ids[i]).getStringExtra("url").endsWith(".shop.example/" + paths[i]));
        }
        assertTrue(tap(R.id.og).getComponent().getClassName().endsWith("BrowseGoodsActivity"));
        // The intent from this tap is not checked; the tap must switch the index pager to page 4.
        tap(R.id.of);
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.index_pager)).getCurrentItem());
    }

    @Test
    public void shareSendsTheAppLink() throws Exception {
        open(true);
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser intent does,
        // and its text must be the download link from the server's links.
        Intent send = tap(R.id.ol).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://app.shop.example/download", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updateTapEnqueuesDownloadAndShowsStatus() throws Exception {
        open(true);
        tap(R.id.oq);
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        // getRequest(0) is the first request enqueued; its shadow exposes the URI and lets the
        // test set the status that the app will query.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals("https://download.shop.example/pro.apk", request.getUri().toString());
        // The waiting status must show right after the enqueue, before any status change.
        assertTrue(texts(page).contains("等待下载"));
        // Marks the download as finished, then runs the main looper for one second of simulated
        // time so that work the page has posted can read the new status.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(texts(page).contains("下载完成"));
    }

    /** Settings logs out and closes; back on the page, the login prompt shows. */
    @Test
    public void settingsLogsOut() throws Exception {
        open(true);
        waitFor(() -> texts(page).contains("alice"));
        // The settings activity is built from the intent the tap started, so it gets whatever
        // extras the page passed.
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, tap(R.id.oo)).setup().get();
        settings.findViewById(R.id.personal_setting_logout).performClick();
        assertTrue(settings.isFinishing());
        // Pause then resume stand for coming back to the page, and the login prompt must show
        // after the resume.
        getInstrumentation().callActivityOnPause(activity);
        getInstrumentation().callActivityOnResume(activity);
        waitFor(() -> texts(page).contains("登录/注册"));
    }
}
