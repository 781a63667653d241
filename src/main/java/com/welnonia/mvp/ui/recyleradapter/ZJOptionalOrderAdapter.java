/*
 * Binds orders to item_optional_order rows. Each row shows the first material's name, colour,
 * prices, amount and picture, the order total, and action buttons chosen from the status code
 * getZt(). Button taps go to an optional OnChildBtnClickListener set by the host through
 * setOnChildBtnClickListener. Prices are formatted to two decimals with Formatter before they
 * reach ZJMoneyView.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJOptionalOrderBean;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.bumptech.glide.request.RequestOptions;

import glideimageview.GlideImageLoader;

import java.util.Formatter;

public class ZJOptionalOrderAdapter extends BGARecyclerViewAdapter<ZJOptionalOrderBean.ResultBean> {


    /**
     * Receives the row button actions. While it is null, taps do nothing.
     */
    private OnChildBtnClickListener onChildBtnClickListener;

    public void setOnChildBtnClickListener(OnChildBtnClickListener onChildBtnClickListener) {
        this.onChildBtnClickListener = onChildBtnClickListener;
    }

    public ZJOptionalOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_optional_order);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final ZJOptionalOrderBean.ResultBean model) {


        if (model != null) {
            ZJMoneyView moneyView =(ZJMoneyView) helper.getView(R.id.mv_current_price);
            TextView tvOriginalPrice = helper.getTextView(R.id.tv_original_price);

            // Every field is reset to its default before filling. That way a recycled row never
            // shows the previous order's material when this order has no materials or lacks a
            // field.
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_color, "");
            moneyView.setMoneyText("0.00");
            tvOriginalPrice.setText("");
            helper.setText(R.id.tv_amount, "");
            helper.getImageView(R.id.img_goods).setImageResource(R.drawable.zjic_small_def_bg);

            if (model.getMaterials() != null && model.getMaterials().size() > 0) {
                // Only the first material is shown, even when the order has several.
                ZJOptionalOrderBean.ResultBean.MaterialsBean materialsBean = model.getMaterials().get(0);
                helper.setText(R.id.tv_name, materialsBean.getName());
                helper.setText(R.id.tv_color, materialsBean.getColor());

                // The promotional price wins. If promprice is set, it becomes the current price
                // and saleprice appears as the struck-through original price. Otherwise saleprice
                // alone is shown and the original price stays empty. Example: promprice "8" and
                // saleprice "10.5" show 8.00 and a struck "￥10.5".
                String promprice=materialsBean.getPromprice();
                String saleprice=materialsBean.getSaleprice();
                String price="";
                if(TextUtils.isEmpty(promprice)){
                    if(!TextUtils.isEmpty(saleprice)) {
                        // "%.2f" pads or rounds to two decimals, so "12.5" shows as 12.50. Text
                        // that Double.valueOf cannot parse throws NumberFormatException.
                        price=new Formatter().format("%.2f",Double.valueOf(saleprice)).toString();
                        moneyView.setMoneyText(price);
                    }
                }else{
                    price=new Formatter().format("%.2f",Double.valueOf(promprice)).toString();
                    moneyView.setMoneyText(price);
                    //中划线
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // Paint.setFlags replaces the paint's whole flag set, which clears
                    // anti-aliasing. That is why anti-aliasing is switched back on right after.
                    tvOriginalPrice.getPaint().setAntiAlias(true);

                    if(!TextUtils.isEmpty(saleprice)){
                        tvOriginalPrice.setText("￥"+saleprice);
                    }else{
                        tvOriginalPrice.setText("");
                    }
                }

                // A missing amount falls back to a count of one.
                if (!TextUtils.isEmpty(materialsBean.getAmount())) {
                    helper.setText(R.id.tv_amount, "共计" + materialsBean.getAmount() + "件商品");
                }else{
                    helper.setText(R.id.tv_amount, "共计1件商品");
                }

                // The literal text "null" counts as no picture, so the default image is set
                // directly.
                if(!TextUtils.isEmpty(materialsBean.getPic())&&!"null".equals(materialsBean.getPic())) {
                    GlideImageLoader imageLoader=new GlideImageLoader(helper.getImageView(R.id.img_goods));

                    RequestOptions requestOptions  = new RequestOptions();
                    requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                    requestOptions.error(R.drawable.zjic_small_def_bg);
                    imageLoader.load(materialsBean.getPic(), requestOptions);
                }else{
                    helper.getImageView(R.id.img_goods).setImageResource(R.drawable.zjic_small_def_bg);
                }

            }

            // The total is formatted the same way and is shown even when the order has no
            // materials.
            ZJMoneyView totalPrice =(ZJMoneyView) helper.getView(R.id.mv_total_price);
            String p=new Formatter().format("%.2f",Double.valueOf(model.getTotal())).toString();
            totalPrice.setMoneyText(p);

            // The off-shelf label is hidden on every bind, whatever the status.
            helper.getTextView(R.id.tv_off_shelf).setVisibility(View.GONE);
            final Button btnStatus = helper.getView(R.id.btn_status);
            final Button btnCancelOrder = helper.getView(R.id.btn_cancel_order);

            // Status 3 allows paying and cancelling and shows the warning. Status 9 confirms
            // receipt, -1 is cancelled with the button disabled, and 11 opens details. Any other
            // value clears the button's text and disables it.
            if (model.getZt() == 3) {
                btnCancelOrder.setVisibility(View.VISIBLE);
                helper.getTextView(R.id.tv_warn).setVisibility(View.VISIBLE);
                btnStatus.setEnabled(true);
                btnStatus.setText("付款");
            } else {
                btnCancelOrder.setVisibility(View.GONE);
                helper.getTextView(R.id.tv_warn).setVisibility(View.GONE);
                if (model.getZt() == 9) {
                    btnStatus.setEnabled(true);
                    btnStatus.setText("确认收货");
                } else if (model.getZt() == -1) {
                    btnStatus.setEnabled(false);
                    btnStatus.setText("订单已取消");
                } else if (model.getZt() == 11) {
                    btnStatus.setEnabled(true);
                    btnStatus.setText("查看详情");
                } else {
                    btnStatus.setEnabled(false);
                    btnStatus.setText("");
                }

            }

            // The status is read again at click time. Only statuses 3, 9 and 11 reach a callback,
            // and every other status does nothing, matching the disabled button.
            btnStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getZt() == 3) {
                        if(onChildBtnClickListener!=null) {
                            onChildBtnClickListener.onPay(model);
                        }
                    } else if (model.getZt() == 9) {
                        if(onChildBtnClickListener!=null) {
                            onChildBtnClickListener.confirmReceipt(model);
                        }
                    } else if (model.getZt() == 11) {
                        if(onChildBtnClickListener!=null) {
                            onChildBtnClickListener.lookDetail(model);
                        }
                    }
                }
            });

            btnCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button is visible only for status 3, and this check repeats that
                    // condition before calling back.
                    if (model.getZt() == 3) {
                        if(onChildBtnClickListener!=null) {
                            onChildBtnClickListener.onCancelOrder(model);
                        }
                    }
                }
            });
        }
    }

    /**
     * Callbacks for the row buttons, each given the row's order bean. onPay and onCancelOrder fire
     * for status 3, confirmReceipt for status 9, and lookDetail for status 11.
     */
    public interface OnChildBtnClickListener {

        void onPay(ZJOptionalOrderBean.ResultBean model);

        void onCancelOrder(ZJOptionalOrderBean.ResultBean model);

        void lookDetail(ZJOptionalOrderBean.ResultBean model);

        void confirmReceipt(ZJOptionalOrderBean.ResultBean model);
    }
}
