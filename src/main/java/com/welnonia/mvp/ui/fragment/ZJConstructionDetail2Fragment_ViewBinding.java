/*
 * Binds ZJConstructionDetail2Fragment's views: the constructor looks up each required view in
 * source, casts it and stores it in the fragment's fields, then wires four clickable views to
 * onViewClick through debouncing listeners. The four view fields keep those clickable views so
 * that unbind can detach their listeners. unbind clears the fragment fields and the listeners, and
 * it can run only once.
 */
package com.welnonia.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonia.R;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.welnonia.mvp.ui.widget.ZJStarBar;

import layout.SmartRefreshLayout;

public class ZJConstructionDetail2Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private ZJConstructionDetail2Fragment target;

  private View view2131755375;

  private View view2131755514;

  private View view2131755594;

  private View view2131755227;

  @UiThread
  public ZJConstructionDetail2Fragment_ViewBinding(final ZJConstructionDetail2Fragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the description string is used in the
    // error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Looked up once, then stored both in the fragment field and in a local field so that its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onViewClick'");
    target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
    view2131755375 = view;
    // The debouncing listener collapses rapid repeat clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_pay, "field 'btnPay' and method 'onViewClick'");
    target.btnPay = Utils.castView(view, R.id.brn_pay, "field 'btnPay'", Button.class);
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mvMoney = Utils.findRequiredViewAsType(source, R.id.mv_money, "field 'mvMoney'", ZJMoneyView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onViewClick'");
    target.tvLookDetail = Utils.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'tvOrderSn'", TextView.class);
    target.eclLayout = Utils.findRequiredViewAsType(source, R.id.ecl_layout, "field 'eclLayout'", ZJEmptyContentLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvReasonComment = Utils.findRequiredViewAsType(source, R.id.tv_reason_comment, "field 'tvReasonComment'", TextView.class);
    target.tvReasonCommentDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_comment_detail, "field 'tvReasonCommentDetail'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.sbStar = Utils.findRequiredViewAsType(source, R.id.sb_star, "field 'sbStar'", ZJStarBar.class);
    target.llTimeStar = Utils.findRequiredViewAsType(source, R.id.ll_time_star, "field 'llTimeStar'", LinearLayout.class);
    target.llReasonComment = Utils.findRequiredViewAsType(source, R.id.ll_reason_comment, "field 'llReasonComment'", LinearLayout.class);
    target.llOrderState = Utils.findRequiredViewAsType(source, R.id.ll_order_state, "field 'llOrderState'", LinearLayout.class);
    // This view gets a click handler only; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClick'");
    view2131755227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJConstructionDetail2Fragment target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeat call fails on the check above.
    this.target = null;

    target.recyclerview = null;
    target.btnCancelOrder = null;
    target.btnPay = null;
    target.tvName = null;
    target.mvMoney = null;
    target.tvLookDetail = null;
    target.tvOrderSn = null;
    target.eclLayout = null;
    target.refreshLayout = null;
    target.tvReasonComment = null;
    target.tvReasonCommentDetail = null;
    target.tvTime = null;
    target.sbStar = null;
    target.llTimeStar = null;
    target.llReasonComment = null;
    target.llOrderState = null;

    // Detaching the listeners stops these views from keeping a reference to the fragment through
    // the anonymous listeners.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;
  }
}
