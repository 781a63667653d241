/*
 * Binds ZJHotTopicActivity's @BindView fields and its back-button click to the views of its
 * layout. The constructor looks up each id under a root view and assigns the field. unbind undoes
 * this by clearing the fields and the click listener, so the activity no longer holds the views.
 */
package com.welnonia.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonia.R;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;

import layout.SmartRefreshLayout;

public class ZJHotTopicActivity_ViewBinding implements Unbinder {
  private ZJHotTopicActivity target;

  private View ivToolbarBackView;

  @UiThread
  public ZJHotTopicActivity_ViewBinding(ZJHotTopicActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZJHotTopicActivity_ViewBinding(final ZJHotTopicActivity target, View source) {
    this.target = target;

    View view;
    // The lookups are required: a missing id fails with the given field description.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores clicks that arrive in
    // quick succession, before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarTxtright = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_txtright, "field 'tvToolbarTxtright'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.eclLayout = Utils.findRequiredViewAsType(source, R.id.ecl_layout, "field 'eclLayout'", ZJEmptyContentLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJHotTopicActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.tvToolbarTxtright = null;
    target.recyclerview = null;
    target.eclLayout = null;
    target.refreshLayout = null;

    // ivToolbarBackView is kept separately because target.ivToolbarBack is already null at this
    // point.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
