/*
 * ButterKnife binding for ZJMinePlantFragment. The constructor finds the recycler view, the
 * empty-content layout and the refresh layout in the inflated view and assigns them to the
 * fragment's fields. unbind clears those same three fields. Views the fragment inflates or looks
 * up itself are not touched here.
 */
package com.welnonia.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonia.R;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;

import layout.SmartRefreshLayout;

public class ZJMinePlantFragment_ViewBinding implements Unbinder {
  private ZJMinePlantFragment target;

  @UiThread
  public ZJMinePlantFragment_ViewBinding(ZJMinePlantFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // the field description names the failing field in the message.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.eclLayout = Utils.findRequiredViewAsType(source, R.id.ecl_layout, "field 'eclLayout'", ZJEmptyContentLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJMinePlantFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.eclLayout = null;
    target.refreshLayout = null;
  }
}
