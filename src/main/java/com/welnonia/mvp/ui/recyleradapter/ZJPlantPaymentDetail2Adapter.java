/*
 * Binds each payment-detail record into a card of the item_plant_payment_detail layout. The title,
 * amount lines and sums are chosen from the record's payStatus together with the adapter position.
 * fillData first fills the header total from the whole-order fees, the 30% share or the 70% share.
 * Unless payer is 1, it also shows discount and paid-amount rows when a non-zero sale amount is
 * present. It then rebuilds the nested ll_detail list with one inflated row per material, adding a
 * percentage line on positions other than 0. Each bind sets these views again because RecyclerView
 * reuses item views.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.RespBean.ZJPlantPaymentDetail2ResBean;
import com.welnonia.mvp.model.entity.ZJPlantPaymentDetail2Bean;
import com.welnonia.mvp.ui.util.MoneyCalUtil;
import com.welnonia.mvp.ui.widget.ZJMoneyView;

import java.util.Formatter;
import java.util.List;

/**
 * RecyclerView adapter over ZJPlantPaymentDetail2ResBean records; the card layout is fixed for
 * every position and all drawing happens in fillData.
 */
public class ZJPlantPaymentDetail2Adapter extends BGARecyclerViewAdapter<ZJPlantPaymentDetail2ResBean> {

    /**
     * Hands the list and the single item layout to BGARecyclerViewAdapter, which uses
     * item_plant_payment_detail for every position.
     */
    public ZJPlantPaymentDetail2Adapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_plant_payment_detail);
    }

    /**
     * Called for each bound position, and the position matters as much as the model: 0 is the
     * whole-order card and 1 or 2 are instalment cards, so the order of the list the caller
     * supplies decides which amounts appear where.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJPlantPaymentDetail2ResBean model) {
        // Money widget for the large total; every branch that computes a total writes it here as a
        // two-decimal string.
        ZJMoneyView totalCast = helper.getView(R.id.mv_total_cost);

        // The install fee is shown as the raw string from the model, without the two-decimal
        // formatting used for the total.
        helper.setText(R.id.tv_install_cast,"￥" + model.getFee());
        // Only the first card gets the order-total label; every other position gets the sum label,
        // whatever the payStatus.
        if(position == 0){
            helper.setText(R.id.tv_total_price_txt,"订单总额");
        }else{
            helper.setText(R.id.tv_total_price_txt,"合计");
        }
        /**
         * "payStatus":0 //订金 "payStatus":1 // 尾款 "payStatus":2
         * //全款
         *
         * */
        int payer = model.getPayer();


        // payStatus 2 ignores position: every card shows the whole-order sum and hides the
        // percentage line.
        if (model.getPayStatus() == 2) {
            helper.setText(R.id.tv_title, "订单总计");
            helper.setVisibility(R.id.ll_discount_cast, View.GONE);
            String fee = model.getFee();
            String materialsFee = model.getMaterialsfee();
            double p = 0;
            double m = 0;
            // Empty or null fee strings count as 0, while a non-numeric string makes
            // Double.valueOf throw NumberFormatException. Example: fee 120.5 and materialsfee 30
            // give total 150.5, shown as 150.50.
            if(!TextUtils.isEmpty(fee)){
                p = Double.valueOf(fee);
            }
            if(!TextUtils.isEmpty(materialsFee)){
                m = Double.valueOf(materialsFee);
            }
            double total = p+m;

            String couponAmount = model.getSale_amount();

            // A missing sale amount becomes 0.00 so that the zero test below hides the discount
            // rows.
            if(TextUtils.isEmpty(couponAmount) || TextUtils.isEmpty(couponAmount)){
                couponAmount = "0.00";
            }

            // When payer is 1 no discount is shown: both discount rows are hidden and only the
            // plain total is written.
            if(payer == 1){
                helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
            }else{
                // Exact string comparison, so only 0.00 and 0 count as no coupon. Example: coupon
                // 20 with total 150.5 shows the discount from handleMoneyStr of 20 and the paid
                // amount from moneySub of 150.5 and 20.
                if(!"0.00".equals(couponAmount) && !"0".equals(couponAmount)){
                    helper.getTextView(R.id.tv_discount).setVisibility(View.VISIBLE);
                    helper.getTextView(R.id.tv_real_pay).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_discount,"优惠：-"+ MoneyCalUtil.handleMoneyStr(couponAmount));
                    // total+"" goes through Double.toString, so 150.5 is passed as 150.5 and 150
                    // as 150.0, not in the two-decimal form shown in the money view.
                    helper.setText(R.id.tv_real_pay,"实付款："+MoneyCalUtil.handleMoneyStr(MoneyCalUtil.moneySub(total+"",couponAmount)));
                }else{
                    // Hidden explicitly because a reused card may still show rows from a record
                    // that had a coupon.
                    helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                    helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                }
                totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
            }
        } else if (model.getPayStatus() == 0) {
            // Deposit status: position 0 repeats the whole-order figures and position 1 shows the
            // 30% first payment; other positions do not touch the title or total.
            if (position == 0) {
                helper.setText(R.id.tv_title, "订单总计");
                helper.setVisibility(R.id.ll_discount_cast, View.GONE);
                String fee = model.getFee();
                String materialsFee = model.getMaterialsfee();
                double p = 0;
                double m = 0;
                if(!TextUtils.isEmpty(fee)){
                    p = Double.valueOf(fee);
                }
                if(!TextUtils.isEmpty(materialsFee)){
                    m = Double.valueOf(materialsFee);
                }
                double total = p+m;

                String couponAmount = model.getSale_amount();

                if(TextUtils.isEmpty(couponAmount) || TextUtils.isEmpty(couponAmount)){
                    couponAmount = "0.00";
                }

                if(payer == 1){
                    helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                    helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                    totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
                }else{
                    if(!"0.00".equals(couponAmount) && !"0".equals(couponAmount)){
                        helper.getTextView(R.id.tv_discount).setVisibility(View.VISIBLE);
                        helper.getTextView(R.id.tv_real_pay).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_discount,"优惠：-"+ MoneyCalUtil.handleMoneyStr(couponAmount));
                        helper.setText(R.id.tv_real_pay,"实付款："+MoneyCalUtil.handleMoneyStr(MoneyCalUtil.moneySub(total+"",couponAmount)));
                    }else{
                        helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                        helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                    }
                    totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
                }
            } else if (position == 1) {
                helper.setText(R.id.tv_title, "首付款");
                helper.setVisibility(R.id.ll_discount_cast, View.VISIBLE);
                helper.setText(R.id.tv_discount_cast_first, "*30%=");
                helper.setText(R.id.tv_discount_cast_last, "￥" + model.getFeepay30());

                // Both shares are numbers, so no parsing is needed here. The percentage line shows
                // only the 30% fee share, while the total also adds the 30% materials share; for
                // example, 36 and 9 give 45.00.
                double p30 = model.getFeepay30();
                double m30 = model.getMaterialsfee30();
                double total = p30+m30;

                // Uses the 30% sale amount, so the discount matches the portion shown rather than
                // the whole order.
                String couponAmount = model.getSale_amount30();

                if(TextUtils.isEmpty(couponAmount) || TextUtils.isEmpty(couponAmount)){
                    couponAmount = "0.00";
                }

                if(payer == 1){
                    helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                    helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                    totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
                }else{
                    if(!"0.00".equals(couponAmount) && !"0".equals(couponAmount)){
                        helper.getTextView(R.id.tv_discount).setVisibility(View.VISIBLE);
                        helper.getTextView(R.id.tv_real_pay).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_discount,"优惠：-"+ MoneyCalUtil.handleMoneyStr(couponAmount));
                        helper.setText(R.id.tv_real_pay,"实付款："+MoneyCalUtil.handleMoneyStr(MoneyCalUtil.moneySub(total+"",couponAmount)));
                    }else{
                        helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                        helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                    }
                    totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
                }
            }
        } else if (model.getPayStatus() == 1) {
            // Balance status: position 0 is the order total, position 1 the unpaid 70% and
            // position 2 the already paid 30%.
            if (position == 0) {
                helper.setText(R.id.tv_title, "订单总计");
                helper.setVisibility(R.id.ll_discount_cast, View.GONE);
                String fee = model.getFee();
                String materialsFee = model.getMaterialsfee();
                double p = 0;
                double m = 0;
                if(!TextUtils.isEmpty(fee)){
                    p = Double.valueOf(fee);
                }
                if(!TextUtils.isEmpty(materialsFee)){
                    m = Double.valueOf(materialsFee);
                }
                double total = p+m;

                String couponAmount = model.getSale_amount();

                if(TextUtils.isEmpty(couponAmount) || TextUtils.isEmpty(couponAmount)){
                    couponAmount = "0.00";
                }

                if(payer == 1){
                    helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                    helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                    totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
                }else{
                    if(!"0.00".equals(couponAmount) && !"0".equals(couponAmount)){
                        helper.getTextView(R.id.tv_discount).setVisibility(View.VISIBLE);
                        helper.getTextView(R.id.tv_real_pay).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_discount,"优惠：-"+ MoneyCalUtil.handleMoneyStr(couponAmount));
                        helper.setText(R.id.tv_real_pay,"实付款："+MoneyCalUtil.handleMoneyStr(MoneyCalUtil.moneySub(total+"",couponAmount)));
                    }else{
                        helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                        helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                    }
                    totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
                }
            } else if (position == 1) {
                helper.setText(R.id.tv_title, "未付款");
                helper.setVisibility(R.id.ll_discount_cast, View.VISIBLE);
                helper.setText(R.id.tv_discount_cast_first, "*70%=");
                helper.setText(R.id.tv_discount_cast_last, "￥" + model.getFeepay70());

                // Same shape as the first-payment card but with the 70% fields; for example,
                // feepay70 84 and materialsfee70 21 give 105.00.
                double p70 = model.getFeepay70();
                double m70 = model.getMaterialsfee70();
                double total = p70+m70;

                String couponAmount = model.getSale_amount70();

                if(TextUtils.isEmpty(couponAmount) || TextUtils.isEmpty(couponAmount)){
                    couponAmount = "0.00";
                }

                if(payer == 1){
                    helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                    helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                    totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
                }else{
                    if(!"0.00".equals(couponAmount) && !"0".equals(couponAmount)){
                        helper.getTextView(R.id.tv_discount).setVisibility(View.VISIBLE);
                        helper.getTextView(R.id.tv_real_pay).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_discount,"优惠：-"+ MoneyCalUtil.handleMoneyStr(couponAmount));
                        helper.setText(R.id.tv_real_pay,"实付款："+MoneyCalUtil.handleMoneyStr(MoneyCalUtil.moneySub(total+"",couponAmount)));
                    }else{
                        helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                        helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                    }
                    totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
                }
            } else if (position == 2) {
                // The paid card reuses the 30% fields and the 30% sale amount, the same figures as
                // the deposit status's first-payment card.
                helper.setText(R.id.tv_title, "已付款");
                helper.setText(R.id.tv_discount_cast_first, "*30%=");
                helper.setVisibility(R.id.ll_discount_cast, View.VISIBLE);
                helper.setText(R.id.tv_discount_cast_last, "￥" + model.getFeepay30());

                double p30 = model.getFeepay30();
                double m30 = model.getMaterialsfee30();
                double total = p30+m30;

                String couponAmount = model.getSale_amount30();

                if(TextUtils.isEmpty(couponAmount) || TextUtils.isEmpty(couponAmount)){
                    couponAmount = "0.00";
                }

                if(payer == 1){
                    helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                    helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                    totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
                }else{
                    if(!"0.00".equals(couponAmount) && !"0".equals(couponAmount)){
                        helper.getTextView(R.id.tv_discount).setVisibility(View.VISIBLE);
                        helper.getTextView(R.id.tv_real_pay).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_discount,"优惠：-"+ MoneyCalUtil.handleMoneyStr(couponAmount));
                        helper.setText(R.id.tv_real_pay,"实付款："+MoneyCalUtil.handleMoneyStr(MoneyCalUtil.moneySub(total+"",couponAmount)));
                    }else{
                        helper.getTextView(R.id.tv_discount).setVisibility(View.GONE);
                        helper.getTextView(R.id.tv_real_pay).setVisibility(View.GONE);
                    }
                    totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
                }
            }
        }

        // Container for the material lines, filled by hand with inflated rows rather than through
        // a nested adapter.
        LinearLayout listItemView = helper.getView(R.id.ll_detail);
        List<ZJPlantPaymentDetail2Bean.ResultBean.MaterialsBean> materials = model.getMaterials();
        // Cleared first because a reused card may still hold rows from its previous binding, which
        // would otherwise pile up on every rebind.
        listItemView.removeAllViews();
        //给进入几个细节费用动态新增一部分
        for (int i = 0; i < materials.size(); i++) {
            // Inflated with a null parent, so the root layout attributes of the row are dropped
            // and addView gives it LinearLayout default params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_plant_payment_detail_list, null);
            TextView tvName = view.findViewById(R.id.tv_list_name);
            TextView tvUnit = view.findViewById(R.id.tv_list_unit);
            TextView tvCast = view.findViewById(R.id.tv_list_cast);
            tvName.setText(materials.get(i).getName());
            // The unit line reads price/measure*amount, for example 12.5/m*4, and the cost column
            // shows the unit price.
            tvUnit.setText(materials.get(i).getPrice() + "/" + materials.get(i).getMeasure() + "*" + materials.get(i).getAmount());
            tvCast.setText("￥" + materials.get(i).getPrice());
            // Position 0 hides the per-material share; every other position shows it.
            if (position == 0) {
                LinearLayout llCast = view.findViewById(R.id.ll_list_discount_cast);
                llCast.setVisibility(View.GONE);
            } else {
                LinearLayout llCast = view.findViewById(R.id.ll_list_discount_cast);
                llCast.setVisibility(View.VISIBLE);
                TextView tvCastLast = view.findViewById(R.id.tv_list_cast_last);
                TextView tvCastFirst = view.findViewById(R.id.tv_list_cast_first);
                // At position 1 the share follows payStatus, 30% for deposit and 70% for balance;
                // with payStatus 2 neither is set, so the texts keep whatever the freshly inflated
                // row layout holds.
                if (position == 1) {
                    if(model.getPayStatus() == 0){
                        tvCastFirst.setText("*30%=");
                        tvCastLast.setText(materials.get(i).getPay30()+"");
                    }else if(model.getPayStatus() == 1){
                        tvCastFirst.setText("*70%=");
                        tvCastLast.setText(materials.get(i).getPay70()+"");
                    }
                } else if (position == 2) {
                    // Position 2 shows the 30% share, matching the paid card's header.
                    tvCastFirst.setText("*30%=");
                    tvCastLast.setText(materials.get(i).getPay30()+"");
                }
            }
            listItemView.addView(view);
        }
    }
}
