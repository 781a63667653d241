/*
 * Binds the fragment's annotated fields to views in its layout and wires a tap on the pay view to
 * onViewClick. The constructor looks each view up by id, and unbind undoes the work by clearing
 * every field, the pay view's listener and the stored target.
 */
package com.welnonia.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonia.R;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
import com.welnonia.mvp.ui.widget.ZJMoneyView;

import layout.SmartRefreshLayout;

public class ZJPlantPaymentDetail2Fragment_ViewBinding implements Unbinder {
  private ZJPlantPaymentDetail2Fragment target;

  /**
   * The pay view is kept here so that unbind can remove the listener set on it.
   */
  private View view2131755389;

  @UiThread
  public ZJPlantPaymentDetail2Fragment_ViewBinding(final ZJPlantPaymentDetail2Fragment target,
      View source) {
    this.target = target;

    // Fails with an exception that names the field when the id is absent or its view has another
    // type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_zjpay, "field 'tvZjpay' and method 'onViewClick'");
    target.tvZjpay = Utils.castView(view, R.id.tv_zjpay, "field 'tvZjpay'", TextView.class);
    view2131755389 = view;
    // Butter Knife's debouncing listener drops repeated taps in quick succession, so one burst of
    // taps calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mvTotalCost = Utils.findRequiredViewAsType(source, R.id.mv_total_cost, "field 'mvTotalCost'", ZJMoneyView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    target.eclLayout = Utils.findRequiredViewAsType(source, R.id.ecl_layout, "field 'eclLayout'", ZJEmptyContentLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJPlantPaymentDetail2Fragment target = this.target;
    // Because the first unbind nulls the target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves no references to the destroyed views inside the fragment.
    target.recyclerview = null;
    target.tvZjpay = null;
    target.mvTotalCost = null;
    target.rlStatus = null;
    target.tvSettle = null;
    target.eclLayout = null;
    target.refreshLayout = null;

    view2131755389.setOnClickListener(null);
    view2131755389 = null;
  }
}
