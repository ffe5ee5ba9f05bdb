/*
 * Robolectric tests of IndexActivity's top-level navigation. One test checks that each of the six
 * bottom-bar buttons selects its pager page. The other recreates the activity on every page while
 * loads are still running and expects no uncaught exception.
 */
package com.belrelor.shoppingguide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app934451.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /** The bottom bar switches between the six pages; the category page shows the server's level-1 names. */
    @Test
    public void bottomBarSwitchesAllSixPages() throws Exception {
        final IndexActivity activity = AppTestSupport.launch();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.index_pager);
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_bottom_bar);
        assertEquals(6, bar.getChildCount());
        // The buttons are clicked from last to first so every click changes the page, including
        // the final move back to 0, where the pager starts.
        for (int i = 5; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            AppTestSupport.waitFor(() -> true);
            assertEquals(i, pager.getCurrentItem());
        }
        final View category = AppTestSupport.showPage(activity, 1);
        // The category names come from the server, so they are polled rather than read once.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(category).containsAll(Arrays.asList("女装", "男装", "美食", "数码")));
    }

    /** A rotation while a page loads: the answer or error that reaches the destroyed page crashes nothing. */
    @Test
    public void rotatingWhilePagesLoad() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // This handler records any uncaught exception reported for the test thread, so the test
        // can assert there were none.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            IndexActivity activity = AppTestSupport.launch();
            for (int i = 0; i < 6; i++) {
                ((ViewPager) activity.findViewById(R.id.index_pager)).setCurrentItem(i, false);
                activity = AppTestSupport.controller.recreate().get();
            }
            // The looper keeps running for one second so late answers and errors reach the old
            // pages before the check.
            long end = System.currentTimeMillis() + 1000;
            AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // The handler is cleared even when the assertion fails, so later tests are unaffected.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }
}
