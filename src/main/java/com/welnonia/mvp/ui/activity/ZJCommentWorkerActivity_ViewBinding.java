/*
 * Connects ZJCommentWorkerActivity to its layout: it finds fourteen views under a root view,
 * stores them in the activity's fields, and sends clicks on the back icon and the confirm button
 * to onViewClick. unbind undoes all of this, and it can run only once. Each lookup is required, so
 * the layout must contain every id with the expected view type or binding fails.
 */
package com.welnonia.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonia.R;
import com.welnonia.mvp.ui.widget.ZJStarBar;
import com.welnonia.mvp.ui.widget.flowlayout.TagFlowLayout;

public class ZJCommentWorkerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect a second unbind.
   */
  private ZJCommentWorkerActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View ivToolbarBackView;

  private View btnConfirmCommentView;

  @UiThread
  public ZJCommentWorkerActivity_ViewBinding(ZJCommentWorkerActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZJCommentWorkerActivity_ViewBinding(final ZJCommentWorkerActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in separate steps because the same view also gets a click
    // listener; the description string is used in the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap reaches
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarTxtright = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_txtright, "field 'tvToolbarTxtright'", TextView.class);
    target.tvWorkerScoreDesp = Utils.findRequiredViewAsType(source, R.id.tv_worker_score_desp, "field 'tvWorkerScoreDesp'", TextView.class);
    target.sbWorkerScore = Utils.findRequiredViewAsType(source, R.id.sb_worker_score, "field 'sbWorkerScore'", ZJStarBar.class);
    target.etWorkerComment = Utils.findRequiredViewAsType(source, R.id.et_worker_comment, "field 'etWorkerComment'", EditText.class);
    target.tvWorkerTxtcount = Utils.findRequiredViewAsType(source, R.id.tv_worker_txtcount, "field 'tvWorkerTxtcount'", TextView.class);
    target.tagWorker = Utils.findRequiredViewAsType(source, R.id.tag_worker, "field 'tagWorker'", TagFlowLayout.class);
    target.tvPlatformScoreDesp = Utils.findRequiredViewAsType(source, R.id.tv_platform_score_desp, "field 'tvPlatformScoreDesp'", TextView.class);
    target.sbPlatformScore = Utils.findRequiredViewAsType(source, R.id.sb_platform_score, "field 'sbPlatformScore'", ZJStarBar.class);
    target.etPlatformComment = Utils.findRequiredViewAsType(source, R.id.et_platform_comment, "field 'etPlatformComment'", EditText.class);
    target.tvPlatformTxtcount = Utils.findRequiredViewAsType(source, R.id.tv_platform_txtcount, "field 'tvPlatformTxtcount'", TextView.class);
    target.tagPlatform = Utils.findRequiredViewAsType(source, R.id.tag_platform, "field 'tagPlatform'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_comment, "field 'btnConfirmComment' and method 'onViewClick'");
    target.btnConfirmComment = Utils.castView(view, R.id.btn_confirm_comment, "field 'btnConfirmComment'", Button.class);
    btnConfirmCommentView = view;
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
    ZJCommentWorkerActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later must not use them.
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.tvToolbarTxtright = null;
    target.tvWorkerScoreDesp = null;
    target.sbWorkerScore = null;
    target.etWorkerComment = null;
    target.tvWorkerTxtcount = null;
    target.tagWorker = null;
    target.tvPlatformScoreDesp = null;
    target.sbPlatformScore = null;
    target.etPlatformComment = null;
    target.tvPlatformTxtcount = null;
    target.tagPlatform = null;
    target.btnConfirmComment = null;

    // Listeners are removed so the views no longer refer to the activity through the click
    // callbacks.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    btnConfirmCommentView.setOnClickListener(null);
    btnConfirmCommentView = null;
  }
}
