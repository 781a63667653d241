/*
 * Wraps one shared Gson instance for writing any object as JSON and reading it back. Reading works
 * either by Class or by TypeToken.
 */
package com.welnonia.mvp.ui.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * Gson in and out. Reading gives null for empty or unreadable text.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /**
     * Use this overload for generic targets such as new TypeToken<List<Foo>>(){}, because a plain
     * Class cannot carry the element type.
     */
    public static <T> T toObj(TypeToken<T> type, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T toObj(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
