package com.belrelor.shoppingguide;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belrelor.shoppingguide.aapush.bean.IntentDataBean;
import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belrelor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.belrelor.shoppingguide.stub.StubApiServer;
import com.dataoke.shoppingguide.app934451.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    IndexActivity activity;
    View home;
    ViewPager pager;

    @Before
    public void start() throws Exception {
        activity = AppTestSupport.launch();
        home = AppTestSupport.showPage(activity, 0);
        pager = (ViewPager) home.findViewById(R.id.a3u);
        AppTestSupport.waitFor(() -> pager.getAdapter().getCount() == 5 && list(0).getChildCount() > 0);
    }

    View page(int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    RecyclerView list(int i) {
        return (RecyclerView) page(i).findViewById(R.id.ve);
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String startedUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra("url");
    }

    void scrollTo(int i) throws Exception {
        list(0).scrollToPosition(i);
        AppTestSupport.waitFor(() -> true);
    }

    void push(int type) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl("https://push.example/" + type);
        Intent intent = new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
        ReflectionHelpers.callInstanceMethod(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
    }

    void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Job 2: the tab strip and the drawer grid list the server's categories; a grid tap switches page. */
    @Test
    public void tabsAndDrawer() {
        assertEquals(Arrays.asList("", "女装", "男装", "美食", "数码"), AppTestSupport.texts(home.findViewById(R.id.bt)));
        home.findViewById(R.id.qs).performClick();
        GridView grid = (GridView) home.findViewById(R.id.dy);
        assertEquals("精选", grid.getAdapter().getItem(0));
        grid.performItemClick(null, 2, 2);
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, home.findViewById(R.id.kx).getVisibility());
        assertEquals(activity.getResources().getColor(R.color.aj), ((TextView) home.findViewById(R.id.a24)).getCurrentTextColor());
    }

    /** The arrow opens and closes the drawer; back closes an open drawer. */
    @Test
    public void drawerStateAndBackKey() {
        View arrow = home.findViewById(R.id.qs);
        View drawer = home.findViewById(R.id.kx);
        arrow.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        arrow.performClick();
        idle();
        assertEquals(View.GONE, drawer.getVisibility());
        arrow.performClick();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(View.GONE, drawer.getVisibility());
    }

    /** Job 3: the title shows the assigned hot word; a tap opens the search page with it. */
    @Test
    public void searchHint() throws Exception {
        AppTestSupport.waitFor(() -> text(home, R.id.a1j).equals("连衣裙"));
        home.findViewById(R.id.qj).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("连衣裙", ((Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from")).getName());
    }

    /** Jobs 4 and 8: a goods tap opens its link and records it; the footprint page lists the taps, newest first. */
    @Test
    public void goodsTapAndFootprint() throws Exception {
        list(0).getChildAt(0).performClick();
        assertEquals("https://item.shop.example/g1", startedUrl());
        pager.setCurrentItem(3);
        AppTestSupport.waitFor(() -> list(3).getChildCount() > 0);
        list(3).getChildAt(0).performClick();
        assertEquals("https://item.shop.example/g13", startedUrl());
        home.findViewById(R.id.qg).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        View page = Robolectric.buildActivity(BrowseGoodsActivity.class, intent).setup().get().findViewById(android.R.id.content);
        AppTestSupport.waitFor(() -> true);
        assertEquals(Arrays.asList("坚果礼盒", "¥88.0", "碎花连衣裙", "¥59.0"), AppTestSupport.texts(page));
    }

    /** Job 5: the float shows, a tap opens its link, a drag moves it, close hides it. */
    @Test
    public void floatPromotion() throws Exception {
        View floatView = home.findViewById(R.id.c_);
        AppTestSupport.waitFor(() -> floatView.isShown());
        floatView.performClick();
        assertEquals("https://act.shop.example/float", startedUrl());
        float y = floatView.getY();
        for (int action : new int[]{0, 2, 1}) {
            floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 100 - action * 40, 0));
        }
        assertEquals(y - 80, floatView.getY(), 0.1);
        home.findViewById(R.id.m4).performClick();
        assertEquals(View.GONE, floatView.getVisibility());
    }

    /** Job 6 and the paging rule: pages load on reaching the end, up to the last page; counter; refresh. */
    @Test
    public void pickListPaging() throws Exception {
        assertEquals(10, list(0).getAdapter().getItemCount());
        assertEquals("12", text(home, R.id.xh));
        scrollTo(9);
        AppTestSupport.waitFor(() -> list(0).getAdapter().getItemCount() == 12);
        StubApiServer.stop();
        scrollTo(11);
        idle();
        assertEquals(View.GONE, page(0).findViewById(R.id.ly).getVisibility());
        assertEquals("12", text(home, R.id.xg));
        View counter = home.findViewById(R.id.sz);
        assertEquals(View.VISIBLE, counter.getVisibility());
        home.findViewById(R.id.m3).performClick();
        AppTestSupport.waitFor(() -> counter.getVisibility() == View.GONE);
        StubApiServer.start();
        ((SwipeToLoadLayout) page(0).findViewById(R.id.vb)).setRefreshing(true);
        AppTestSupport.waitFor(() -> list(0).getAdapter().getItemCount() == 10);
        assertEquals(5, pager.getAdapter().getCount());
    }

    /** Job 6 error path: a failed load shows the error view; retry loads again. */
    @Test
    public void pickListErrorAndRetry() throws Exception {
        StubApiServer.stop();
        ((SwipeToLoadLayout) page(0).findViewById(R.id.vb)).setRefreshing(true);
        View error = page(0).findViewById(R.id.ly);
        AppTestSupport.waitFor(() -> error.isShown());
        StubApiServer.start();
        error.findViewById(R.id.ah).performClick();
        AppTestSupport.waitFor(() -> !error.isShown());
        assertEquals(10, list(0).getAdapter().getItemCount());
    }

    /** Job 7 and the sort rule: a category page lists its goods in the order chosen. */
    @Test
    public void categoryListSorted() throws Exception {
        pager.setCurrentItem(1);
        AppTestSupport.waitFor(() -> list(1).getAdapter().getItemCount() == 7);
        ViewGroup order = (ViewGroup) page(1).findViewById(R.id.rx);
        order.getChildAt(1).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(list(1)).indexOf("防晒外套女") == 0);
        order.getChildAt(2).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(list(1)).indexOf("牛仔短裤女") == 0);
    }

    /** Job 9: push type 6 closes the drawer and opens the link; 13 goes to the pick page and opens it; others are ignored. */
    @Test
    public void pushTypes() {
        home.findViewById(R.id.qs).performClick();
        push(6);
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.kx).getVisibility());
        assertEquals("https://push.example/6", startedUrl());
        pager.setCurrentItem(2);
        push(7);
        assertNull(startedUrl());
        assertEquals(2, pager.getCurrentItem());
        push(13);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("https://push.example/13", startedUrl());
    }
}
