/*
 * Fills MessageDialog's six view fields by looking up their ids in the given root view, and clears
 * them again on unbind. The target reference doubles as the bound state: unbind nulls it and
 * refuses a second call.
 */
package com.welnonia.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonia.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target, View source) {
    this.target = target;

    target.ivDialogIcon = Utils.findRequiredViewAsType(source, R.id.iv_dialog_icon, "field 'ivDialogIcon'", ImageView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvDialogMessage'", TextView.class);
    target.tvDialogOk = Utils.findRequiredViewAsType(source, R.id.tv_reserve, "field 'tvDialogOk'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_dialog_divider_vertical, "field 'viewDivider'");
    target.tvDialogCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvDialogCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // A null target means unbind already ran, so repeated calls fail rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogIcon = null;
    target.tvDialogTitle = null;
    target.tvDialogMessage = null;
    target.tvDialogOk = null;
    target.viewDivider = null;
    target.tvDialogCancle = null;
  }
}
