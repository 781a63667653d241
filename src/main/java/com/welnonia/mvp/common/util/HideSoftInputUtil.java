/*
 * Hides the soft keyboard for the window that holds a given view.
 */
package com.welnonia.mvp.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @description 隐藏键盘工具
 */
public class HideSoftInputUtil {
    /**
     * 隐藏键盘
     *
     * @param view
     */
    public static void hideSoftInput(final View view) {
        // Gets the input method service from the view's context and uses the view's window token;
        // flags 0 puts no condition on hiding.
        InputMethodManager inputmanger = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
