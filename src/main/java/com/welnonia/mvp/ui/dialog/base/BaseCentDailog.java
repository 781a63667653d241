package com.welnonia.mvp.ui.dialog.base;

import android.view.Gravity;

import com.welnonia.R;

/** A BaseDialog shown in the middle of the screen over a transparent window. */
public abstract class BaseCentDailog extends BaseDialog {

    @Override
    public int getDialogStyle() {
        return R.style.TransparentDialog;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }
}
