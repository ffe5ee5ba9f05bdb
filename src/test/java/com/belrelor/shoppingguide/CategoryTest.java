package com.belrelor.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.belrelor.shoppingguide.page.index.category1.CategoryGoodsActivity;
import com.belrelor.shoppingguide.page.index.home.data.HotSearchHolder;
import com.belrelor.shoppingguide.stub.StubApiServer;
import com.dataoke.shoppingguide.app934451.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private IndexActivity activity;
    private View page;
    private android.support.v4.view.ViewPager pager;

    private void showCategory() throws Exception {
        page = AppTestSupport.showPage(activity, 1);
        pager = (android.support.v4.view.ViewPager) page.findViewById(R.id.a38);
    }

    private View pageAt(int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** Job 10: the level-1 names as tabs; 女装 shows rows 4, 2, 1, 1, 1; a sub class opens its goods. */
    @Test
    public void showsTreeAndOpensGoods() throws Exception {
        activity = AppTestSupport.launch();
        showCategory();
        AppTestSupport.waitFor(() -> pager.getAdapter().getCount() == 4);
        assertTrue(AppTestSupport.texts(page).containsAll(Arrays.asList("女装", "男装", "美食", "数码")));
        RecyclerView rows = (RecyclerView) pageAt(0);
        int[] types = new int[rows.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = rows.getAdapter().getItemViewType(i);
        }
        assertEquals("[4, 2, 1, 1, 1]", Arrays.toString(types));
        rows.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("cid"));
        final ViewGroup content = (ViewGroup) Robolectric.buildActivity(CategoryGoodsActivity.class, intent)
                .setup().get().findViewById(android.R.id.content);
        AppTestSupport.waitFor(() -> ((RecyclerView) content.getChildAt(0)).getAdapter().getItemCount() == 7);
    }

    /** A tab tap shows its page; a page change selects its tab. */
    @Test
    public void tabsAndPagesInStep() throws Exception {
        activity = AppTestSupport.launch();
        showCategory();
        AppTestSupport.waitFor(() -> pager.getAdapter().getCount() == 4);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.vi)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 2);
        assertEquals(Arrays.asList("美食", "零食", "茶饮"), AppTestSupport.texts(pageAt(2)));
        pager.setCurrentItem(3);
        assertTrue(((Checkable) tabs.getChildAt(3)).isChecked());
    }

    /** A failed request shows the error view; reload recovers. */
    @Test
    public void errorViewAndReload() throws Exception {
        activity = AppTestSupport.launch();
        StubApiServer.stop();
        showCategory();
        final View error = page.findViewById(R.id.ly);
        AppTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        StubApiServer.start();
        page.findViewById(R.id.ah).performClick();
        AppTestSupport.waitFor(() -> pager.getAdapter().getCount() == 4);
        assertEquals(View.GONE, error.getVisibility());
    }

    /** The search bar opens the search page with the server's hot word. */
    @Test
    public void searchBarCarriesHotWord() throws Exception {
        activity = AppTestSupport.launch();
        HotSearchHolder.hotSearchList = HttpApiFactory.createApi("http://x/").getHotWords(RequestParamsHelper.buildParams(
                Collections.<String, Object>singletonMap("r", RequestParamsHelper.encodeParam("home/hot-words")), activity))
                .toBlocking().first().getData();
        showCategory();
        page.findViewById(R.id.qj).performClick();
        Goods_Search_Hot_New word = (Goods_Search_Hot_New) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("intent_search_data_from");
        assertEquals("连衣裙", word.getName());
    }
}
