// Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves; written from its callers here.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

/** A BaseDialog the width of the screen, at its bottom. */
public abstract class BottomBaseDialog<T> extends BaseDialog<T> {
    /** Set by the callers' onCreateView; not read here. */
    protected boolean flag;

    public BottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int gravity() {
        return Gravity.BOTTOM;
    }
}
