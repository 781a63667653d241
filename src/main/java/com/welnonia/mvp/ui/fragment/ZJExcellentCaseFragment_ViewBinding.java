/*
 * Connects the fragment's rvLsit field to the RecyclerView with id rv_lsit in the inflated view,
 * and clears it on unbind. Unbind works once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.welnonia.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonia.R;

public class ZJExcellentCaseFragment_ViewBinding implements Unbinder {
    private ZJExcellentCaseFragment target;

    @UiThread
    public ZJExcellentCaseFragment_ViewBinding(ZJExcellentCaseFragment target, View source) {
        this.target = target;

        // Fails when the view is missing or has another type.
        target.rvLsit = Utils.findRequiredViewAsType(source, R.id.rv_lsit, "field 'rvLsit'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZJExcellentCaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLsit = null;
    }
}
