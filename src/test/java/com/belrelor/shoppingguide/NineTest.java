/*
 * Robolectric checks of the index activity's page 3 (the 9.9 page), driven through AppTestSupport
 * and answered by StubApiServer. Each test launches the activity, switches the pager to page 3 and
 * polls with waitFor until the server's replies have reached the views. tabsAndGoodsAtNineNine
 * checks the tab labels and the price cap. pushOpensUrl sends push intents before and after a
 * recreate. refreshReloads ties pull-to-refresh to the app bar, then drives the error and retry
 * path by stopping and restarting the server. shown() reaches the goods of whichever tab is
 * current and is called again in each condition rather than kept.
 */
package com.belrelor.shoppingguide;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belrelor.shoppingguide.aapush.bean.IntentDataBean;
import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.belrelor.shoppingguide.page.web.WebViewActivity;
import com.belrelor.shoppingguide.stub.StubApiServer;
import com.dataoke.shoppingguide.app934451.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NineTest {

    /** The goods page the 9.9 pager shows. */
    private static ViewGroup shown(View nine) {
        ViewPager pager = (ViewPager) nine.findViewById(R.id.a3u);
        // Asks the adapter for the item at the current position and takes its Fragment's view as
        // the goods page; getView() is null until the fragment has built its view, so the result
        // is only read after a wait has seen it filled.
        return (ViewGroup) ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Tabs "全部" plus the categories; "全部" shows only goods at 9.9 or less; a navigation tap shows that tab's goods. */
    @Test
    public void tabsAndGoodsAtNineNine() throws Exception {
        View nine = AppTestSupport.showPage(AppTestSupport.launch(), 3);
        // Waits for the four category labels and for the current tab to have at least one child,
        // because the price loop below would pass on an empty page without checking anything.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(nine).containsAll(Arrays.asList("全部", "女装", "男装", "美食", "数码"))
                && shown(nine).getChildCount() > 0);
        // Only texts starting with ¥ are prices: for "¥6.9", substring(1) gives "6.9", parsed as
        // 6.9 <= 9.9, while a title passes through the first half of the condition; the text is
        // also the failure message, so a failing price names itself.
        for (String text : AppTestSupport.texts(shown(nine))) {
            assertTrue(text, !text.startsWith("¥") || Double.parseDouble(text.substring(1)) <= 9.9);
        }
        ((ViewGroup) nine.findViewById(R.id.st)).getChildAt(3).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(shown(nine)).equals(Arrays.asList("辣条大礼包", "¥6.9", "手撕面包", "¥9.5", "海苔脆片", "¥5.9")));
    }

    /** A push with a URL, while the 9.9 page is shown, opens it in the web page, also after a rotation. */
    @Test
    public void pushOpensUrl() throws Exception {
        IndexActivity activity = AppTestSupport.launch();
        AppTestSupport.showPage(activity, 3);
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("https://item.shop.example/g2");
        // Two passes: the first push goes to the activity as launched, the second to the one
        // recreate() returned, so the push handling must also work after a configuration change.
        for (int rotations = 0; rotations < 2; rotations++) {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                    new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own push, and the URL must arrive under
            // WebViewActivity.EXTRA_URL.
            assertEquals("https://item.shop.example/g2", shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
            // recreate() gives a new activity instance, and the variable is replaced so the next
            // push goes to it.
            activity = AppTestSupport.controller.recreate().get();
            // The condition holds at once; the call is kept only for whatever waitFor does before
            // it checks, after the recreate and before the next push.
            AppTestSupport.waitFor(() -> true);
        }
    }

    /** Refresh only with the app bar open; it reloads: with the server down the error view shows, and retry loads the goods. */
    @Test
    public void refreshReloads() throws Exception {
        View nine = AppTestSupport.showPage(AppTestSupport.launch(), 3);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) nine.findViewById(R.id.vb);
        AppBarLayout appBar = (AppBarLayout) nine.findViewById(R.id.y);
        // Starts only once the first goods title is shown and refresh is allowed, so the toggling
        // below begins from an open app bar.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(nine).contains("纯棉T恤女") && swipe.isRefreshEnabled());
        // Collapsing the app bar must disable refresh and expanding it must enable it again; the
        // second argument false skips the animation, so the offset changes at once.
        appBar.setExpanded(false, false);
        AppTestSupport.waitFor(() -> !swipe.isRefreshEnabled());
        appBar.setExpanded(true, false);
        AppTestSupport.waitFor(() -> swipe.isRefreshEnabled());
        // With the server stopped, the reload started below must fail.
        StubApiServer.stop();
        // setRefreshing(true) calls the refresh listener only while refresh is enabled and not
        // already running, which is why the app bar was opened again first.
        swipe.setRefreshing(true);
        // Both must hold after the failed request: R.id.ly shown and the refresh ended.
        AppTestSupport.waitFor(() -> nine.findViewById(R.id.ly).isShown() && !swipe.isRefreshing());
        // After stop() the server field is null, so start() reloads the data file, binds a new
        // free port and rewrites api.base.url.
        StubApiServer.start();
        // Clicking R.id.ah must hide R.id.ly again and bring the goods back from the restarted
        // server.
        nine.findViewById(R.id.ah).performClick();
        AppTestSupport.waitFor(() -> !nine.findViewById(R.id.ly).isShown() && AppTestSupport.texts(shown(nine)).contains("纯棉T恤女"));
    }
}
