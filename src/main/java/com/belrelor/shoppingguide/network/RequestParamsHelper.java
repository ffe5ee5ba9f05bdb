/*
 * Callers Base64-encode each value with encodeParam; buildParams then only turns the values into
 * strings and adds the logged-in user's id.
 */
package com.belrelor.shoppingguide.network;

import android.content.Context;
import android.util.Base64;

import com.belrelor.shoppingguide.util.common.LoginStateUtil;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：每个参数值以 Base64 编码；buildParams 加上登录用户 user_id。
 */
public class RequestParamsHelper {

    /**
     * value must not be null; NO_WRAP keeps line breaks out of the form field.
     */
    public static String encodeParam(String value) {
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * A null value becomes the text null; user_id overwrites any entry the caller put under that
     * key.
     */
    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        String userId = LoginStateUtil.getUserId(context);
        if (userId != null) {
            result.put("user_id", encodeParam(userId));
        }
        return result;
    }
}
