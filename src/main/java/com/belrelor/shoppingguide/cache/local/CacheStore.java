/*
 * Keeps one process-wide string in a static field; each save replaces the previous value.
 */
package com.belrelor.shoppingguide.cache.local;

/**
 * 本地缓存：首页销毁时记下的状态值。
 */
public class CacheStore {

    private static String value;

    public static void save(String newValue) {
        value = newValue;
    }
}
