/*
 * Reads and writes one private preferences file, storing plain strings directly and other objects
 * as Gson JSON text under the caller's key. Writes use apply, so they update the in-memory copy at
 * once and reach disk asynchronously.
 */
package com.obrozo.cc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * SharedPreferences 存取, 对象以 JSON 文本保存
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "obrozo_cc";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveObjectBean(Context context, String key, Object object) {
        // A null object serializes to the text null, which getObjectBean then parses back to null.
        getPreferences(context).edit().putString(key, new Gson().toJson(object)).apply();
    }

    /**
     * 没有保存过或内容无法解析时返回 null
     */
    public static <T> T getObjectBean(Context context, String key, Class<T> clazz) {
        String json = getPreferences(context).getString(key, null);
        // Empty stored text is treated the same as a missing key.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void removeObjectBean(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 ""
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }
}
