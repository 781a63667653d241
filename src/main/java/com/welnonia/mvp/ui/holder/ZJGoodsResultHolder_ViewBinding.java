/*
 * Binds the views of a goods-result row to the fields of a ZJGoodsResultHolder and later releases
 * them. The constructor looks up eight child views of the given source view by resource id and
 * assigns them to the holder's fields. unbind sets the same fields back to null. The constructor
 * runs first, and unbind can succeed only once per binding because it drops its reference to the
 * holder.
 */
package com.welnonia.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonia.R;

import photopicker.widget.BGAImageView;

public class ZJGoodsResultHolder_ViewBinding implements Unbinder {
  private ZJGoodsResultHolder target;

  @UiThread
  public ZJGoodsResultHolder_ViewBinding(ZJGoodsResultHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if source has no view with that id or the view is not of the
    // requested class; the quoted field name goes into the error message.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", BGAImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrginprice = Utils.findRequiredViewAsType(source, R.id.tv_orginprice, "field 'tvOrginprice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJGoodsResultHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvPrice = null;
    target.tvOrginprice = null;
    target.llItem = null;
  }
}
