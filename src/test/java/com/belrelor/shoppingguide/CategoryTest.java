/*
 * Robolectric tests of the category page, top-level page 1. They cover the level-1 tabs and their
 * inner pager, a tab's row list and the goods screen a sub class opens, the error view with retry
 * and pull-to-refresh, and the search bar that passes on the current hot word. Every test launches
 * the app afresh through AppTestSupport and drives views by id.
 */
package com.belrelor.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.belrelor.shoppingguide.page.index.category1.CategoryGoodsActivity;
import com.belrelor.shoppingguide.page.index.home.data.HotSearchHolder;
import com.belrelor.shoppingguide.stub.StubApiServer;
import com.dataoke.shoppingguide.app934451.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    IndexActivity activity;
    View page;
    ViewPager pager;

    /**
     * With wait true, this blocks until the inner pager has its four level-1 pages. With false the
     * condition holds at once, so only the page switch is idled, for tests that expect no data
     * yet.
     */
    void show(boolean wait) throws Exception {
        page = AppTestSupport.showPage(activity, 1);
        pager = (ViewPager) page.findViewById(R.id.a38);
        AppTestSupport.waitFor(() -> !wait || pager.getAdapter().getCount() == 4);
    }

    View pageAt(int position) {
        // Reads a level-1 page's view through the adapter without moving the pager.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** Level-1 tabs; 女装's rows 4, 2, 1, 1, 1; a sub class opens its goods. */
    @Test
    public void treeAndGoods() throws Exception {
        activity = AppTestSupport.launch();
        show(true);
        assertTrue(AppTestSupport.texts(page).containsAll(Arrays.asList("女装", "男装", "美食", "数码")));
        RecyclerView rows = (RecyclerView) pageAt(0);
        // Each view type is added as one character, so the expected string assumes every type is a
        // single digit.
        String types = "";
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            types += rows.getAdapter().getItemViewType(i);
        }
        assertEquals("42111", types);
        // Taps the third laid-out row, whose view type is 1.
        rows.getChildAt(2).performClick();
        // Robolectric records the started intent instead of opening the screen, so the goods
        // activity is built from that intent by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ViewGroup goods = (ViewGroup) Robolectric.buildActivity(CategoryGoodsActivity.class, intent)
                .setup().get().findViewById(android.R.id.content);
        // The goods list is taken to be the content view's first child, and the stub's answer for
        // this sub class holds seven goods.
        AppTestSupport.waitFor(() -> ((RecyclerView) goods.getChildAt(0)).getAdapter().getItemCount() == 7);
    }

    @Test
    public void tabsAndPagesInStep() throws Exception {
        activity = AppTestSupport.launch();
        show(true);
        // The tab strip is the first child of vi, so tapping its third child must move the pager
        // to page 2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.vi)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 2);
        assertEquals(Arrays.asList("美食", "零食", "茶饮"), AppTestSupport.texts(pageAt(2)));
        // This checks the opposite direction: moving the pager must check the matching tab, and
        // the check is read without idling.
        pager.setCurrentItem(3);
        assertTrue(((Checkable) tabs.getChildAt(3)).isChecked());
    }

    @Test
    public void errorViewAndReload() throws Exception {
        activity = AppTestSupport.launch();
        // The server goes down before the category page is shown, so the page's load is expected
        // to fail and show the error view ly.
        StubApiServer.stop();
        show(false);
        View error = page.findViewById(R.id.ly);
        AppTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        StubApiServer.start();
        // ah is the retry control inside the error view, and the server is back up by now.
        page.findViewById(R.id.ah).performClick();
        AppTestSupport.waitFor(() -> pager.getAdapter().getCount() == 4 && error.getVisibility() == View.GONE);
        ((SwipeToLoadLayout) page.findViewById(R.id.category_refresh)).setRefreshing(true);
        // Starting a refresh empties the pager at once, before the reload refills its four pages.
        assertEquals(0, pager.getAdapter().getCount());
        AppTestSupport.waitFor(() -> pager.getAdapter().getCount() == 4);
    }

    @Test
    public void searchBarCarriesHotWord() throws Exception {
        activity = AppTestSupport.launch();
        Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
        hot.setName("连衣裙");
        hot.setAssign(1);
        // The word goes into the shared holder before the page is shown, so the search bar picks
        // it up from there.
        HotSearchHolder.hotSearchList.add(hot);
        show(false);
        page.findViewById(R.id.qj).performClick();
        // The hot word travels as a Serializable extra under intent_search_data_from.
        Object word = shadowOf(activity).getNextStartedActivity().getSerializableExtra("intent_search_data_from");
        assertEquals("连衣裙", ((Goods_Search_Hot_New) word).getName());
    }
}
