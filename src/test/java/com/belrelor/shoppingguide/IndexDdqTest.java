/*
 * Robolectric tests of the rush-buy page, top-level page 2. They cover its rounds labelled against
 * a fixed stub-server clock, each round's goods, error views and retry, refresh, and a pull-down
 * that expands a collapsed app bar. open sets the clock, launches and waits for the given texts,
 * and list finds the goods page of the round now in view among the host's child fragments.
 * tearDown restores the real clock, because the clock field is static and would otherwise carry
 * over.
 */
package com.belrelor.shoppingguide;

import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.belrelor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.belrelor.shoppingguide.stub.StubApiServer;
import com.dataoke.shoppingguide.app934451.R;

import java.time.Duration;
import java.time.LocalTime;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belrelor.shoppingguide.AppTestSupport.texts;
import static com.belrelor.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqTest {

    private View page;
    private Fragment host;

    @After
    public void tearDown() {
        StubApiServer.clock = LocalTime::now;
    }

    /** The rush-buy page, server clock at hour:30. */
    private void open(int hour, boolean serverDown, String... shown) throws Exception {
        // Minute 30 keeps the time inside the hour, so hour 10 gives 10:30, during the 10:00
        // round.
        StubApiServer.clock = () -> LocalTime.of(hour, 30);
        IndexActivity activity = AppTestSupport.launch();
        // The server stops after launch but before the page is shown, so the first load of rounds
        // fails.
        if (serverDown) {
            StubApiServer.stop();
        }
        page = AppTestSupport.showPage(activity, 2);
        // The host fragment is read through the adapter so its child fragments can be searched.
        host = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.index_pager)).getAdapter()).getItem(2);
        waitFor(() -> texts(page).containsAll(Arrays.asList(shown)));
    }

    private View list() {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // The round page in view is the child whose user-visible hint is set; null means none
            // is.
            if (f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        return null;
    }

    /** The rounds, the current (10:00) round's goods; a tap on 00:00 shows its goods. */
    @Test
    public void showsRoundsAndChosenRoundGoods() throws Exception {
        // Each round label is a time and a state on two lines, as the expected texts show.
        open(10, false, "00:00\n已结束", "10:00\n抢购中", "12:00\n即将开始", "坚果礼盒", "辣条大礼包");
        ((RecyclerView) page.findViewById(R.id.sq)).getLayoutManager().findViewByPosition(0).performClick();
        waitFor(() -> texts(page).containsAll(Arrays.asList("纯棉T恤女", "牛仔短裤女")));
    }

    /** Rounds error view; retry loads them; the 12:00 round has no goods. */
    @Test
    public void retryRoundsThenEmptyRound() throws Exception {
        // At hour 12 with the server down, only the error text is expected.
        open(12, true, "网络出错了");
        StubApiServer.start();
        page.findViewById(R.id.ah).performClick();
        // After retry, 12:00 is the current round and its list shows the empty text.
        waitFor(() -> texts(page).containsAll(Arrays.asList("12:00\n抢购中", "暂无商品")));
    }

    /** Refresh asks the server again (down: error view); retry loads the goods. */
    @Test
    public void refreshReloadsAndRetryRecovers() throws Exception {
        open(10, false, "坚果礼盒");
        StubApiServer.stop();
        ((SwipeToLoadLayout) list().findViewById(R.id.vb)).setRefreshing(true);
        waitFor(() -> texts(list()).contains("网络出错了"));
        StubApiServer.start();
        list().findViewById(R.id.ah).performClick();
        waitFor(() -> !texts(list()).contains("网络出错了") && texts(list()).contains("坚果礼盒"));
    }

    @Test
    public void pullDownWhileCollapsedExpandsAppBar() throws Exception {
        open(10, false, "坚果礼盒");
        ((AppBarLayout) page.findViewById(R.id.y)).setExpanded(false, false);
        waitFor(() -> IndexDdqNewFragment.appBarOffset < 0);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list().findViewById(R.id.vb);
        // Two moves going down the screen, from y 250 to 300, pull down while the bar is
        // collapsed. This must expand the bar, and refresh is expected to stay disabled.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 250, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 300, 0));
        waitFor(() -> IndexDdqNewFragment.appBarOffset == 0);
        assertFalse(swipe.isRefreshEnabled());
        // The moves of a new swipe that starts lower and pushes up are no pull down.
        ((AppBarLayout) page.findViewById(R.id.y)).setExpanded(false, false);
        waitFor(() -> IndexDdqNewFragment.appBarOffset < 0);
        // downTime 1 sets these moves apart from the earlier gesture. y goes from 360 to 340,
        // which is upward, so after a second of idling the bar must still be collapsed.
        swipe.dispatchTouchEvent(MotionEvent.obtain(1, 1, MotionEvent.ACTION_MOVE, 50, 360, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(1, 1, MotionEvent.ACTION_MOVE, 50, 340, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(IndexDdqNewFragment.appBarOffset < 0);
    }
}
