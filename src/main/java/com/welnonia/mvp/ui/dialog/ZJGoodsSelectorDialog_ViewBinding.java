/*
 * Wires the dialog's fields and click handling to its inflated layout. The constructor looks up
 * each view by id, casts it into the matching field of the target dialog, and sets a listener on
 * the picture, buy and close views that forwards to click. unbind undoes all of this and may run
 * only once, after which the fields are null.
 */
package com.welnonia.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonia.R;
import com.welnonia.mvp.ui.widget.ZJAmountView;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.welnonia.mvp.ui.widget.flowlayout.TagFlowLayout;
import com.welnonia.mvp.ui.widget.roundImage.RoundedImageView;

public class ZJGoodsSelectorDialog_ViewBinding implements Unbinder {
  private ZJGoodsSelectorDialog target;

  private View ivGoodPicView;

  private View tvDoBuyView;

  private View ivCloseView;

  @UiThread
  public ZJGoodsSelectorDialog_ViewBinding(final ZJGoodsSelectorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // these ids must stay in the dialog's layout.
    view = Utils.findRequiredView(source, R.id.iv_good_pic, "field 'ivGoodPic' and method 'click'");
    target.ivGoodPic = Utils.castView(view, R.id.iv_good_pic, "field 'ivGoodPic'", RoundedImageView.class);
    ivGoodPicView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on buy does not
    // launch the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", ZJMoneyView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tvOldPrice'", TextView.class);
    target.tvSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tvSubsidy'", TextView.class);
    target.tabFlowGoods = Utils.findRequiredViewAsType(source, R.id.tab_flow_goods, "field 'tabFlowGoods'", TagFlowLayout.class);
    target.avAmount = Utils.findRequiredViewAsType(source, R.id.av_amount, "field 'avAmount'", ZJAmountView.class);
    view = Utils.findRequiredView(source, R.id.tv_do_buy, "field 'tvDoBuy' and method 'click'");
    target.tvDoBuy = Utils.castView(view, R.id.tv_do_buy, "field 'tvDoBuy'", TextView.class);
    tvDoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The close view has no field in the dialog; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJGoodsSelectorDialog target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodPic = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvSubsidy = null;
    target.tabFlowGoods = null;
    target.avAmount = null;
    target.tvDoBuy = null;

    ivGoodPicView.setOnClickListener(null);
    ivGoodPicView = null;
    tvDoBuyView.setOnClickListener(null);
    tvDoBuyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
