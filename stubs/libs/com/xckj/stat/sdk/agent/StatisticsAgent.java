// Stand-in for the com.xckj statistics SDK, written from the app's calls.
package com.xckj.stat.sdk.agent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the statistics calls instead of sending them, e.g. "onPageStart:X_首页", "onPageEnd",
 * "onEvent:id:label".
 */
public class StatisticsAgent {

    /** The calls made so far, oldest first. */
    public static final List<String> calls = new ArrayList<>();

    public static void onPageStart(String pageName) {
        calls.add("onPageStart:" + pageName);
    }

    public static void onPageEnd() {
        calls.add("onPageEnd");
    }

    public static void onEvent(Context context, String eventId, String label) {
        calls.add("onEvent:" + eventId + ":" + label);
    }

    public static void onFragmentVisible() {
        calls.add("onFragmentVisible");
    }

    public static void onFragmentPause(String pageName) {
        calls.add("onFragmentPause:" + pageName);
    }
}
