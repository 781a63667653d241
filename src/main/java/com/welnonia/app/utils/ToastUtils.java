/*
 * Short toasts on the application context, so any caller can show one without an Activity.
 */
package com.welnonia.app.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.welnonia.app.ZJBirdApp;

public class ToastUtils {
    public static void toast(String msg) {
        Toast.makeText(ZJBirdApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastInCenter(String msg) {
        Toast toast = Toast.makeText(ZJBirdApp.getAppContext(), msg, Toast.LENGTH_SHORT);
        // Centers the toast with zero offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
