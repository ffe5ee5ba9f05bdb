package com.belrelor.shoppingguide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app934451.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /** Job 1: the bottom bar switches between the six pages; the category page shows the server's level-1 names. */
    @Test
    public void bottomBarSwitchesAllSixPages() throws Exception {
        final IndexActivity activity = AppTestSupport.launch();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.index_pager);
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_bottom_bar);
        assertEquals(6, bar.getChildCount());
        for (int i = 5; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            AppTestSupport.waitFor(() -> true);
            assertEquals(i, pager.getCurrentItem());
        }
        final View category = AppTestSupport.showPage(activity, 1);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(category).containsAll(Arrays.asList("女装", "男装", "美食", "数码")));
    }
}
