/*
 * Stores the history as one JSON array in private shared preferences; load parses it into a new
 * list, and record rewrites the whole array after each change.
 */
package com.belrelor.shoppingguide.page.footprint;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrelor.shoppingguide.model.NormGoodsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 足迹：打开过的商品，最新的在前，同一商品只留一条。
 */
public class BrowseHistory {

    private static final String PREFS = "browse_history";
    private static final String KEY = "goods";

    public static List<NormGoodsBean> load(Context context) {
        String json = prefs(context).getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<NormGoodsBean>>() {
        }.getType());
    }

    public static void record(Context context, NormGoodsBean goods) {
        List<NormGoodsBean> list = load(context);
        // Every entry with the same id is removed before the goods is re-added at the front, e.g.
        // [B, A] plus A becomes [A, B]; stored ids must be non-null.
        for (Iterator<NormGoodsBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        list.add(0, goods);
        // apply writes to disk in the background.
        prefs(context).edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
