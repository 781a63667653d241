/*
 * A ViewPager whose touch interception defers to the stock pager but catches the
 * IllegalArgumentException and ArrayIndexOutOfBoundsException that the call can throw.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ZJHackyViewPager extends ViewPager {

    public ZJHackyViewPager(Context context) {
        super(context);
    }

    public ZJHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
            // Declining to intercept leaves the event with the child views instead of crashing.
            return false;
        }
    }
}
