/*
 * Records a page visit by handing the caller's context and page name to StatService.onPageStart.
 */
package com.belrelor.shoppingguide.util;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * 页面访问统计。
 */
public class PageStatHelper {

    public static void record(Context context, String pageName) {
        StatService.onPageStart(context, pageName);
    }
}
