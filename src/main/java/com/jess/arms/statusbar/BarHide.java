/*
 * Named choices for hiding or showing the status bar and the virtual navigation bar.
 */
package com.jess.arms.statusbar;

/**
 * <p>隐藏状态栏和虚拟导航栏</p><br>
 *
 */

public enum BarHide {
    /**
     * 隐藏状态栏
     */
    FLAG_HIDE_STATUS_BAR,
    /**
     * 隐藏虚拟导航栏
     */
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    /**
     * 显示状态栏和虚拟导航栏
     */
    FLAG_SHOW_BAR
}
