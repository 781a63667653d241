package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welnonia.mvp.ui.widget.flowlayout.FlowLayout;

/** The spec options of one attribute, laid in wrapped rows. */
public class SKUViewGroup extends FlowLayout {

    public SKUViewGroup(Context context) {
        super(context);
    }

    public SKUViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
