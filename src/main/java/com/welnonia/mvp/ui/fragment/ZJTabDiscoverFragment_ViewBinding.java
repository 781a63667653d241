/*
 * Connects ZJTabDiscoverFragment's bound view fields to a view tree and later disconnects them.
 * The constructor looks up each id in source and assigns the view, cast to the field type; unbind
 * nulls the same fields once.
 */
package com.welnonia.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonia.R;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;

import layout.SmartRefreshLayout;

public class ZJTabDiscoverFragment_ViewBinding implements Unbinder {
  private ZJTabDiscoverFragment target;

  @UiThread
  public ZJTabDiscoverFragment_ViewBinding(ZJTabDiscoverFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so all five views must
    // be in the layout.
    target.rvBoutique = Utils.findRequiredViewAsType(source, R.id.rv_boutique, "field 'rvBoutique'", RecyclerView.class);
    target.eclLayout = Utils.findRequiredViewAsType(source, R.id.ecl_layout, "field 'eclLayout'", ZJEmptyContentLayout.class);
    target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvCommend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJTabDiscoverFragment target = this.target;
    // A second unbind throws; the target reference is dropped first so the fragment is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why getRecommendSuccess checks
    // llRecommend before using it.
    target.rvBoutique = null;
    target.eclLayout = null;
    target.rvCommend = null;
    target.refreshLayout = null;
    target.llRecommend = null;
  }
}
