package com.welnonia.app.utils;

import android.text.TextUtils;

import com.google.gson.JsonObject;

/**
 * The signed-in user, as login stored it in SecureSharedPreferences.
 */
public class UserUtils {
    public static String getUserId() {
        return SecureSharedPreferences.getString("userid");
    }

    public static String getMobile() {
        return SecureSharedPreferences.getString("mobile");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * JSON handed to web pages: the stored profile under the storage key names, with sex as a
     * number (-1 when unknown).
     */
    public static String getUserInfo() {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"userid", "mobile", "nickname", "avator", "address", "province",
                "city", "area", "addressStr", "userinfoProvinceId", "userinfoCityId", "userinfoAreaId", "white_domain"}) {
            o.addProperty(key, SecureSharedPreferences.getString(key));
        }
        o.addProperty("sex", SecureSharedPreferences.getInt("sex", -1));
        return o.toString();
    }
}
