/*
 * Robolectric tests of the home page, top-level page 0. They cover category tabs and the drawer,
 * the hot word in the title, goods taps and the footprint list, the floating promotion, paging
 * with the counter, the error view, sort order and push intents. start launches the app before
 * each test and waits until the home pager has five pages and the pick list shows goods. The small
 * helpers find views by id, read the url of the last started activity, and pump the looper.
 */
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

import static android.os.Looper.getMainLooper;
import static com.belrelor.shoppingguide.AppTestSupport.texts;
import static com.belrelor.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    IndexActivity activity;
    View home;
    ViewPager pager;

    @Before
    public void start() throws Exception {
        activity = AppTestSupport.launch();
        home = AppTestSupport.showPage(activity, 0);
        pager = (ViewPager) v(R.id.a3u);
        // Each test starts only once the pager has its five pages and the pick list on page 0 has
        // laid out at least one item.
        waitFor(() -> pager.getAdapter().getCount() == 5 && list(0).getChildCount() > 0);
    }

    View v(int id) {
        return home.findViewById(id);
    }

    View page(int i) {
        // Reads a pager page's view through the adapter without moving the pager.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    RecyclerView list(int i) {
        return (RecyclerView) page(i).findViewById(R.id.ve);
    }

    String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    String startedUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call uses up one start;
        // null means nothing was started since the last call.
        return intent == null ? null : intent.getStringExtra("url");
    }

    void idle() {
        // Advances the paused main looper by one second, running tasks posted with delays up to
        // then as well as pending ones.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void refresh() {
        ((SwipeToLoadLayout) page(0).findViewById(R.id.vb)).setRefreshing(true);
    }

    /**
     * Builds the intent a push would carry: the given type and a url of "u" plus the type, so type
     * 6 gets "u6".
     */
    void push(int type) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl("u" + type);
        Intent intent = new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
        // onNewIntent is protected in Activity, so it is called reflectively.
        ReflectionHelpers.callInstanceMethod(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
    }

    /** Tabs and drawer list the categories; a grid tap switches page. */
    @Test
    public void tabsAndDrawer() {
        // The first tab shows empty text, and the category tabs show their names in server order.
        assertEquals(Arrays.asList("", "女装", "男装", "美食", "数码"), texts(v(R.id.bt)));
        v(R.id.qs).performClick();
        GridView grid = (GridView) v(R.id.dy);
        // Grid item 0 is 精选. Tapping item 2 must move the pager to page 2 and close the drawer
        // panel kx.
        assertEquals("精选", grid.getAdapter().getItem(0));
        grid.performItemClick(null, 2, 2);
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(v(R.id.kx).isShown());
        // After the switch, a24's text must be in colour aj.
        assertEquals(activity.getResources().getColor(R.color.aj), ((TextView) v(R.id.a24)).getCurrentTextColor());
    }

    /** The arrow opens and closes the drawer; back closes it. */
    @Test
    public void drawerStateAndBackKey() {
        v(R.id.qs).performClick();
        // Opening shows kx at once, but closing only finishes after idling, so the close checks
        // idle first.
        assertTrue(v(R.id.kx).isShown());
        v(R.id.qs).performClick();
        idle();
        assertFalse(v(R.id.kx).isShown());
        v(R.id.qs).performClick();
        // Back is sent with the drawer open and must close it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        idle();
        assertFalse(v(R.id.kx).isShown());
    }

    /** The title shows the hot word; a tap opens the search page with it. */
    @Test
    public void searchHint() throws Exception {
        // The hot word comes from the stub server after launch, so the title is polled until it
        // appears.
        waitFor(() -> text(R.id.a1j).equals("连衣裙"));
        v(R.id.qj).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("连衣裙", ((Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from")).getName());
    }

    /** Jobs 4, 8: a goods tap opens its link; the footprint lists taps, newest first. */
    @Test
    public void goodsTapAndFootprint() throws Exception {
        // Tapping the first pick-list item starts an activity whose url extra is that goods' link.
        list(0).getChildAt(0).performClick();
        assertEquals("https://item.shop.example/g1", startedUrl());
        // Page 3's list fills only after the page is shown, so it is polled before the tap.
        pager.setCurrentItem(3);
        waitFor(() -> list(3).getChildCount() > 0);
        list(3).getChildAt(0).performClick();
        assertEquals("https://item.shop.example/g13", startedUrl());
        // qg opens the footprint screen from the recorded intent.
        v(R.id.qg).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        View page = Robolectric.buildActivity(BrowseGoodsActivity.class, intent).setup().get().findViewById(android.R.id.content);
        // The looper is idled once, and the footprint must be loaded by then.
        waitFor(() -> true);
        // Each entry shows a name then a price, with the latest tap first.
        assertEquals(Arrays.asList("坚果礼盒", "¥88.0", "碎花连衣裙", "¥59.0"), texts(page));
    }

    /** The float shows; tap opens its link, drag moves it, close hides it. */
    @Test
    public void floatPromotion() throws Exception {
        View floatView = v(R.id.c_);
        // The promotion float appears only after its data arrives, so it is polled.
        waitFor(() -> floatView.isShown());
        floatView.performClick();
        assertEquals("https://act.shop.example/float", startedUrl());
        float y = floatView.getY();
        for (int action : new int[]{0, 2, 1}) {
            // Actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP, and y is 100 -
            // 40·action, so 100, 20 and 60. The view must follow the move 80px up and stay put on
            // the up event.
            floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 100 - action * 40, 0));
        }
        assertEquals(y - 80, floatView.getY(), 0.1);
        // m4 is the close control, and closing must hide the float.
        v(R.id.m4).performClick();
        assertFalse(floatView.isShown());
    }

    /** Paging: next page at the end, none past the last; counter, to-top, refresh. */
    @Test
    public void pickListPaging() throws Exception {
        // xh must read 12 before any paging.
        assertEquals("12", text(R.id.xh));
        // Reaching the last of the first ten goods requests the next page, which brings the count
        // to 12.
        list(0).scrollToPosition(9);
        waitFor(() -> list(0).getAdapter().getItemCount() == 12);
        // With the server down, any request for a third page would fail. The error view staying
        // hidden after item 11 shows that no page is requested past the last one.
        StubApiServer.stop();
        list(0).scrollToPosition(11);
        idle();
        assertFalse(page(0).findViewById(R.id.ly).isShown());
        // xg must read 12 with item 11 as the last visible position.
        assertEquals("12", text(R.id.xg));
        assertTrue(v(R.id.sz).isShown());
        // m3 scrolls back to the top, after which sz hides.
        v(R.id.m3).performClick();
        waitFor(() -> !v(R.id.sz).isShown());
        StubApiServer.start();
        refresh();
        // Refresh drops the paged goods and loads only the first ten again.
        waitFor(() -> list(0).getAdapter().getItemCount() == 10);
    }

    /** A failed load shows the error view; retry loads again. */
    @Test
    public void pickListErrorAndRetry() throws Exception {
        // The refresh fails while the server is down, which shows the error view.
        StubApiServer.stop();
        refresh();
        View error = page(0).findViewById(R.id.ly);
        waitFor(() -> error.isShown());
        StubApiServer.start();
        error.findViewById(R.id.ah).performClick();
        // Retry with the server back up must hide the error view again.
        waitFor(() -> !error.isShown());
    }

    /** Sorting: a category page lists its goods in the order chosen. */
    @Test
    public void categoryListSorted() throws Exception {
        pager.setCurrentItem(1);
        // Category page 1 loads seven goods once it is shown.
        waitFor(() -> list(1).getAdapter().getItemCount() == 7);
        ViewGroup order = (ViewGroup) page(1).findViewById(R.id.rx);
        // Each sort option reloads the list, so the first item's text is polled. Option 1 puts
        // 防晒外套女 first, and option 2 puts 牛仔短裤女 first.
        order.getChildAt(1).performClick();
        waitFor(() -> texts(list(1)).indexOf("防晒外套女") == 0);
        order.getChildAt(2).performClick();
        waitFor(() -> texts(list(1)).indexOf("牛仔短裤女") == 0);
    }

    /** Push 6 closes the drawer, opens the url; 13 goes to page 0, opens it; others: nothing. */
    @Test
    public void pushTypes() {
        // The drawer is opened first so the test can check that push type 6 closes it.
        v(R.id.qs).performClick();
        push(6);
        idle();
        assertFalse(v(R.id.kx).isShown());
        assertEquals("u6", startedUrl());
        pager.setCurrentItem(2);
        // Type 7 must start nothing and leave the pager on page 2.
        push(7);
        assertNull(startedUrl());
        assertEquals(2, pager.getCurrentItem());
        // Type 13 switches to page 0 and then opens its url.
        push(13);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("u13", startedUrl());
        // After a rotation the restored pages take the push.
        activity = AppTestSupport.controller.recreate().get();
        idle();
        push(13);
        assertEquals("u13", startedUrl());
    }
}
