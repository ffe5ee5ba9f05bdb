/*
 * Writes debug and error messages to logcat under one fixed tag, so they can be filtered together.
 */
package com.belrelor.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志输出，统一的 TAG。
 */
public class LogUtil {

    private static final String TAG = "shoppingguide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
