/*
 * Uses a test only so that Robolectric hosts the app: after launch it keeps the test thread
 * cycling for about three seconds so that replies from the server can fill the views, and only
 * then reads page 0.
 */
package com.belrelor.shoppingguide;

import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches IndexActivity against the stub server and prints what
 * the home page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        IndexActivity activity = AppTestSupport.launch();
        // Wall-clock deadline: each round makes one waitFor pass with a condition that holds at
        // once, then sleeps 50 ms, so there are about 60 rounds in the 3000 ms.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            AppTestSupport.waitFor(() -> true);
            Thread.sleep(50);
        }
        System.out.println("== Home page shows:");
        for (String text : AppTestSupport.texts(AppTestSupport.showPage(activity, 0))) {
            // Texts that are empty or only whitespace are not printed.
            if (!text.trim().isEmpty()) {
                System.out.println(text);
            }
        }
    }
}
