/*
 * Forwards page starts and named events to the statistics SDK's onEvent, always passing the page
 * name as the third argument.
 */
package com.belrelor.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.agent.StatisticsAgent;

/**
 * 埋点：页面与事件交给统计 SDK。
 */
public class EventTracker {

    public static void trackPageStart(Context context, String pageName) {
        StatisticsAgent.onEvent(context, "page_start", pageName);
    }

    public static void trackEvent(String pageName, String event) {
        // Unlike trackPageStart, this passes a null context and uses the caller's event name as
        // the event id.
        StatisticsAgent.onEvent(null, event, pageName);
    }
}
