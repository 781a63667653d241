/*
 * Asks the input method service to hide the soft keyboard for the window that the given view
 * belongs to.
 */
package com.welnonia.mvp.ui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HideSoftInputUtil {
    /**
     * 隐藏键盘
     *
     * @param v
     */
    public static void hideSoftInput(View v) {
        InputMethodManager inputmanger = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 asks for a plain hide with no extra conditions.
        inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
