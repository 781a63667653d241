/*
 * Starts the app's screens, routing each launch through go, which adds the flag a non-Activity
 * context needs before startActivity.
 */
package com.welnonia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnonia.mvp.ui.activity.ZJLoginActivity;
import com.welnonia.mvp.ui.activity.ZJPreviewImgActivity;

import java.util.ArrayList;

public class IntentUtils {
    /**
     * Starts the screen with the bundle under the "bundle" extra, where the screens read it.
     */
    public static void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        go(context, intent);
    }

    public static void go2Login(Context context) {
        go(context, new Intent(context, ZJLoginActivity.class));
    }

    /**
     * The viewer has to read the list under IMG_DATA and the start position under INDEX; index is
     * not checked against the list size.
     */
    public static void go2ImageDetail(Context context, ArrayList<String> imgs, int index) {
        Intent intent = new Intent(context, ZJPreviewImgActivity.class);
        intent.putStringArrayListExtra("IMG_DATA", imgs);
        intent.putExtra("INDEX", index);
        go(context, intent);
    }

    /**
     * Starting an activity from a non-Activity context, such as the application context, needs
     * FLAG_ACTIVITY_NEW_TASK or Android refuses the launch.
     */
    private static void go(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
