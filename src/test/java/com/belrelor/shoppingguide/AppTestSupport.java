/*
 * Test helpers that drive the real app under Robolectric. launch resets the stub server and the
 * shared hot-word list, then builds IndexActivity. waitFor pumps the main looper until an
 * asynchronous answer shows up, showPage moves the top-level pager, and texts collects what is on
 * screen. Tests call launch first, and its controller stays in a static field so a test can
 * recreate the activity later.
 */
package com.belrelor.shoppingguide;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.belrelor.shoppingguide.page.index.home.data.HotSearchHolder;
import com.belrelor.shoppingguide.stub.StubApiServer;
import com.dataoke.shoppingguide.app934451.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does (IndexActivity against the stub server) and reads what it shows.
 */
public class AppTestSupport {

    /** The controller of the last launch, to recreate the activity as a rotation does. */
    public static ActivityController<IndexActivity> controller;

    /** Starts the stub server with fresh data and launches IndexActivity as a new process would (no hot words yet). */
    public static IndexActivity launch() throws Exception {
        StubApiServer.start();
        StubApiServer.reset();
        // Clearing the static list means the page starts with no hot word unless a test adds one
        // before showing it.
        HotSearchHolder.hotSearchList.clear();
        // setup() takes the activity through create, start and resume and makes it visible, so it
        // is on screen when returned.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds (the io thread answers meanwhile), or fails after 5 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling runs every task posted to the main looper, so answers handed over by the io
            // thread are applied before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The time check comes after the condition, so a condition that first holds on the
            // last pass still passes; fail throws and ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            // The short sleep gives the io thread time to answer before the looper is idled again.
            Thread.sleep(20);
        }
    }

    /** Shows top-level page index (as the bottom bar does) and returns that page's view. */
    public static View showPage(IndexActivity activity, int index) throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.index_pager);
        pager.setCurrentItem(index, false);
        // An always-true condition idles the looper exactly once, letting the page switch and its
        // fragment's view creation finish.
        waitFor(() -> true);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The texts of every shown TextView below root, in layout order. */
    public static List<String> texts(View root) {
        List<String> result = new ArrayList<>();
        // isShown needs the view and all its ancestors visible, so text under a hidden branch is
        // skipped, although its children are still walked.
        if (root.isShown() && root instanceof TextView) {
            result.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The walk is depth-first in child order, so a parent's text comes before its
                // children's and siblings keep their layout order.
                result.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return result;
    }
}
