/*
 * Keeps the logged-in user id in private SharedPreferences, so login state lasts across activities
 * and launches. Being logged in means only that a stored id exists.
 */
package com.belrelor.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录状态：登录用户保存在 SharedPreferences 中。
 */
public class LoginStateUtil {

    private static final String PREFS = "login_state";
    private static final String KEY_USER_ID = "user_id";

    /**
     * Going through the application context lets callers pass any context, including a short-lived
     * activity.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return getUserId(context) != null;
    }

    public static String getUserId(Context context) {
        return prefs(context).getString(KEY_USER_ID, null);
    }

    public static void login(Context context, String userId) {
        // apply() updates the in-memory value at once, so isLoggedIn and getUserId see the new id
        // straight away.
        prefs(context).edit().putString(KEY_USER_ID, userId).apply();
    }

    public static void logout(Context context) {
        // Removing the key makes getUserId return its null default, so isLoggedIn becomes false.
        prefs(context).edit().remove(KEY_USER_ID).apply();
    }
}
