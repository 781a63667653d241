/*
 * Both lookups need ZJBirdApp.onCreate to have set the static context first.
 */
package com.welnonia.app.utils;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.welnonia.app.ZJBirdApp;

/**
 * Resources read through the application context.
 */
public class UIHelper {
    /**
     * ContextCompat picks the right color call for the device's API level.
     */
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(ZJBirdApp.getAppContext(), id);
    }

    public static String getString(@StringRes int id) {
        return ZJBirdApp.getAppContext().getString(id);
    }
}
