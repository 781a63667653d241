package com.welnonia.mvp.common.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.welnonia.mvp.ui.util.RegexUtil;

public class StringUtil {
    public static String getNotNullName(String s) {
        return s == null ? "" : s;
    }

    public static String getNotNullName(String s, String def) {
        return TextUtils.isEmpty(s) ? def : s;
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isSpace(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * True for a JSON object or array.
     */
    public static boolean isJson(String s) {
        if (isSpace(s)) {
            return false;
        }
        try {
            JsonElement e = new JsonParser().parse(s);
            return e.isJsonObject() || e.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }

    /**
     * True when the text carries a scheme a WebView loads (http, https, file, ...).
     */
    public static boolean isUrl(String s) {
        return URLUtil.isValidUrl(s);
    }

    public static boolean isPhone(String s) {
        return RegexUtil.isMobileNumber(s);
    }
}
