/*
 * Adds nothing to AppBarLayout: both constructors pass straight to the base class, so it inflates
 * and behaves like the base class.
 */
package com.jess.arms.widget.autolayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * An AppBarLayout; callers use its LayoutParams (a LinearLayout.LayoutParams).
 */
public class AutoAppBarLayout extends AppBarLayout {
    public AutoAppBarLayout(Context context) {
        super(context);
    }

    public AutoAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
