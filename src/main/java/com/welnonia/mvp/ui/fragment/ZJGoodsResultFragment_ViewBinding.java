/*
 * Connects the fields of ZJGoodsResultFragment to views in its inflated layout and routes clicks
 * on the left tab, the price tab, the filter tab and the filter container to onViewClick. The
 * constructor looks up each view by id, assigns it to the fragment and keeps the four clickable
 * views. unbind reverses this by clearing the fields and those click listeners, and it may run
 * only once per binding.
 */
package com.welnonia.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonia.R;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;

import layout.SmartRefreshLayout;

public class ZJGoodsResultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind is detected.
   */
  private ZJGoodsResultFragment target;

  /**
   * Kept so that unbind can remove the click listeners after the fragment's fields have been set
   * to null.
   */
  private View viewTabLeftTv;

  private View viewTabCnterTv;

  private View viewTabRightTv;

  private View viewLlRight;

  @UiThread
  public ZJGoodsResultFragment_ViewBinding(final ZJGoodsResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field and method named when the id is missing from the
    // layout, so binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tab_left_tv, "field 'tabLeftTv' and method 'onViewClick'");
    target.tabLeftTv = Utils.castView(view, R.id.tab_left_tv, "field 'tabLeftTv'", TextView.class);
    viewTabLeftTv = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then passes the
    // view to onViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_cnter_tv, "field 'tabCnterTv' and method 'onViewClick'");
    target.tabCnterTv = Utils.castView(view, R.id.tab_cnter_tv, "field 'tabCnterTv'", TextView.class);
    viewTabCnterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The image views have no click handler, so each is looked up and typed in one step and not
    // kept here.
    target.img_updown = Utils.findRequiredViewAsType(source, R.id.img_updown, "field 'img_updown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_right_tv, "field 'tabRightTv' and method 'onViewClick'");
    target.tabRightTv = Utils.castView(view, R.id.tab_right_tv, "field 'tabRightTv'", TextView.class);
    viewTabRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.img_filer = Utils.findRequiredViewAsType(source, R.id.img_filer, "field 'img_filer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.eclLayout = Utils.findRequiredViewAsType(source, R.id.ecl_layout, "field 'eclLayout'", ZJEmptyContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJGoodsResultFragment target = this.target;
    // Throws on a second call, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the fragment's references to the views.
    target.tabLeftTv = null;
    target.tabCnterTv = null;
    target.img_updown = null;
    target.tabRightTv = null;
    target.img_filer = null;
    target.llRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.eclLayout = null;

    // Listeners are removed through the saved views, since the fragment's fields are already null.
    viewTabLeftTv.setOnClickListener(null);
    viewTabLeftTv = null;
    viewTabCnterTv.setOnClickListener(null);
    viewTabCnterTv = null;
    viewTabRightTv.setOnClickListener(null);
    viewTabRightTv = null;
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;
  }
}
