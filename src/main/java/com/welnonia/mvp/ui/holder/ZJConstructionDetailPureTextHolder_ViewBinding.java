/*
 * Binds the views of a ZJConstructionDetailPureTextHolder with ButterKnife: the constructor finds
 * each required view in source and assigns it to the holder's field, and unbind later sets those
 * fields back to null. The layout must contain all six ids.
 */
package com.welnonia.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonia.R;

public class ZJConstructionDetailPureTextHolder_ViewBinding implements Unbinder {
  private ZJConstructionDetailPureTextHolder target;

  @UiThread
  public ZJConstructionDetailPureTextHolder_ViewBinding(ZJConstructionDetailPureTextHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or the view has
    // the wrong type, naming the field in the message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv1_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv1_time, "field 'tvTime'", TextView.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv1_order_detail, "field 'tvOrderDetail'", TextView.class);
    target.vLineTop = Utils.findRequiredView(source, R.id.v1_line_top, "field 'vLineTop'");
    target.vLineBottom = Utils.findRequiredView(source, R.id.v1_line_bottom, "field 'vLineBottom'");
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img1_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJConstructionDetailPureTextHolder target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail before it can touch the holder.
    this.target = null;

    target.tvStatus = null;
    target.tvTime = null;
    target.tvOrderDetail = null;
    target.vLineTop = null;
    target.vLineBottom = null;
    target.imgIcon = null;
  }
}
