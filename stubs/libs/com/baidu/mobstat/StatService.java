// Stand-in for Baidu mobile statistics (com.baidu.mobstat), written from the app's calls.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the page calls instead of sending them, e.g. "onPageStart:首页".
 */
public class StatService {

    /** The calls made so far, oldest first. */
    public static final List<String> calls = new ArrayList<>();

    public static void onPageStart(Context context, String pageName) {
        calls.add("onPageStart:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        calls.add("onPageEnd:" + pageName);
    }
}
