/*
 * Connects WorkerInfoActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's field, and routes clicks on the back button, share icon and booking
 * button to the activity's onClick. unbind reverses this by nulling every field and removing the
 * three click listeners, and it may be called only once.
 */
package com.welnonia.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonia.R;
import com.welnonia.mvp.ui.widget.roundImage.RoundedImageView;

import layout.SmartRefreshLayout;

public class WorkerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private WorkerInfoActivity target;

  /**
   * Click-target views are kept so that unbind can remove their listeners.
   */
  private View viewIvTitleActionRight;

  private View viewTvWorkerOrder;

  private View viewIvTitleBack;

  @UiThread
  public WorkerInfoActivity_ViewBinding(WorkerInfoActivity target) {
    // Searches the whole window from the decor view down, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerInfoActivity_ViewBinding(final WorkerInfoActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the field name in the message
    // points to the binding that failed.
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tv_normal_title, "field 'tvNormalTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_title_action_right, "field 'ivTitleActionRight' and method 'onClick'");
    target.ivTitleActionRight = Utils.castView(view, R.id.iv_title_action_right, "field 'ivTitleActionRight'", ImageView.class);
    viewIvTitleActionRight = view;
    // The debouncing listener ignores further clicks on debounced views until a posted re-enable
    // has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivWorkerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_worker_avatar, "field 'ivWorkerAvatar'", RoundedImageView.class);
    target.tvWorkerName = Utils.findRequiredViewAsType(source, R.id.tv_worker_name, "field 'tvWorkerName'", TextView.class);
    target.tvWorkerAge = Utils.findRequiredViewAsType(source, R.id.tv_worker_workerage, "field 'tvWorkerAge'", TextView.class);
    target.layoutWorkerStar = Utils.findRequiredViewAsType(source, R.id.layout_worker_star, "field 'layoutWorkerStar'", LinearLayout.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num, "field 'tvStarNum'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.tvWorkerStates = Utils.findRequiredViewAsType(source, R.id.tv_worker_states, "field 'tvWorkerStates'", TextView.class);
    target.tvWorkerSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_worker_speciality, "field 'tvWorkerSpeciality'", TextView.class);
    target.tvWorkerType = Utils.findRequiredViewAsType(source, R.id.tv_worker_type, "field 'tvWorkerType'", TextView.class);
    target.tvWorkerSelfAppraisal = Utils.findRequiredViewAsType(source, R.id.tv_worker_self_appraisal, "field 'tvWorkerSelfAppraisal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_worker_order, "field 'tvWorkerOrder' and method 'onClick'");
    target.tvWorkerOrder = Utils.castView(view, R.id.tv_worker_order, "field 'tvWorkerOrder'", TextView.class);
    viewTvWorkerOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button has no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerInfoActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any read after this sees
    // null.
    target.tvNormalTitle = null;
    target.ivTitleActionRight = null;
    target.tabs = null;
    target.viewPager = null;
    target.ivWorkerAvatar = null;
    target.tvWorkerName = null;
    target.tvWorkerAge = null;
    target.layoutWorkerStar = null;
    target.tvStarNum = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.tvWorkerStates = null;
    target.tvWorkerSpeciality = null;
    target.tvWorkerType = null;
    target.tvWorkerSelfAppraisal = null;
    target.tvWorkerOrder = null;
    target.refreshLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    viewIvTitleActionRight.setOnClickListener(null);
    viewIvTitleActionRight = null;
    viewTvWorkerOrder.setOnClickListener(null);
    viewTvWorkerOrder = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
