/*
 * Collects status-bar and window options through chained setters on one activity, and applies them
 * all at once in init(). Until init() runs, nothing touches the window. The colour fields stay
 * null until set, and init() then leaves those colours as they are. Dark-font, keyboard and
 * fits-system-windows settings are applied on every init() call, whether or not they were set.
 * init() must run before destroy(), which clears the activity reference that init() reads.
 */
package com.jess.arms.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Fluent status-bar setup for one activity: collect the settings, then init() applies them to
 * the window. destroy() lets go of the activity.
 */
public class StatusBar {
    private Activity mActivity;
    private boolean mDarkFont;
    /**
     * Already parsed to an ARGB int; null means the status bar colour is not touched.
     */
    private Integer mStatusBarColor;
    /**
     * Holds a resource id, not a colour; it is turned into a colour only inside init(), using the
     * activity's resources.
     */
    private Integer mNavigationBarColorRes;
    private boolean mKeyboardEnable;
    private boolean mFitsSystemWindows;

    private StatusBar(Activity activity) {
        this.mActivity = activity;
    }

    public static StatusBar with(Activity activity) {
        return new StatusBar(activity);
    }

    public StatusBar statusBarDarkFont(boolean darkFont) {
        this.mDarkFont = darkFont;
        return this;
    }

    /**
     * The alpha is for systems that cannot draw dark icons; every system here can, so it is unused.
     */
    public StatusBar statusBarDarkFont(boolean darkFont, float alpha) {
        return statusBarDarkFont(darkFont);
    }

    public StatusBar statusBarColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
        // value fails here, not later in init().
        this.mStatusBarColor = Color.parseColor(color);
        return this;
    }

    public StatusBar navigationBarColor(@ColorRes int colorRes) {
        this.mNavigationBarColorRes = colorRes;
        return this;
    }

    public StatusBar keyboardEnable(boolean enable) {
        this.mKeyboardEnable = enable;
        return this;
    }

    public StatusBar fitsSystemWindows(boolean fits) {
        this.mFitsSystemWindows = fits;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // Setting a bar colour only takes effect when the window draws the system bar
            // backgrounds and the status bar is not translucent, so both flags are set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (mStatusBarColor != null) {
                window.setStatusBarColor(mStatusBarColor);
            }
            if (mNavigationBarColorRes != null) {
                window.setNavigationBarColor(ContextCompat.getColor(mActivity, mNavigationBarColorRes));
            }
        }
        // Runs on every SDK level and whether or not statusBarDarkFont was called; if it was not,
        // the flag is false.
        ColorOSStatusBarFontUtils.setLightStatusBarIcon(mActivity, mDarkFont);
        if (mKeyboardEnable) {
            // Only set when enabled; false leaves whatever soft-input mode the window already had.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        // Targets the first view the activity placed in its content frame; if there is none yet
        // (init() before setContentView), this step is skipped.
        View root = content != null ? content.getChildAt(0) : null;
        if (root != null) {
            root.setFitsSystemWindows(mFitsSystemWindows);
        }
    }

    public void destroy() {
        mActivity = null;
    }
}
