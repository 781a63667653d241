package com.welnonia.app.utils;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.welnonia.mvp.common.util.GlideUri;

public class Utils {
    private static final String IMG_HOST = "http://oss.app.example/";

    /**
     * An image address ready to load: the default drawable's URI when there is none, the file host
     * put before a relative path, a full URL as it is.
     */
    public static String StrParse(String url, @DrawableRes int defRes) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim()) || "null".equals(url)) {
            return GlideUri.resUri(defRes).toString();
        }
        url = url.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return IMG_HOST + (url.startsWith("/") ? url.substring(1) : url);
    }
}
