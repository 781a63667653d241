/*
 * Butter Knife binding that looks up the RecyclerView in the inflated layout and assigns it to the
 * fragment's rvLsit field. The lookup fails fast if the id is missing. unbind clears the field and
 * the target, and a second unbind throws IllegalStateException.
 */
package com.welnonia.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonia.R;

public class ZJOtherCaseFragment_ViewBinding implements Unbinder {
    private ZJOtherCaseFragment target;

    @UiThread
    public ZJOtherCaseFragment_ViewBinding(ZJOtherCaseFragment target, View source) {
        this.target = target;
        target.rvLsit = Utils.findRequiredViewAsType(source, R.id.rv_lsit, "field 'rvLsit'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZJOtherCaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLsit = null;
    }
}
