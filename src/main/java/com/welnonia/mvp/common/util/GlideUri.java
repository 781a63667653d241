/*
 * Builds Uris for loading: an android.resource Uri from the app package name and a drawable id, or
 * a parsed URL string.
 */
package com.welnonia.mvp.common.util;

import android.net.Uri;
import android.support.annotation.DrawableRes;

import com.welnonia.app.ZJBirdApp;

public class GlideUri {
    public static Uri resUri(@DrawableRes int id) {
        return Uri.parse("android.resource://" + ZJBirdApp.getAppContext().getPackageName() + "/" + id);
    }

    public static Uri urlUri(String url){
        return Uri.parse(url);
    }
}
