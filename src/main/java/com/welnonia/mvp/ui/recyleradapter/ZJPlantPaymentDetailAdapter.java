/*
 * Binds payment-detail records into the same item_plant_payment_detail card as the coupon-aware
 * adapter, but shows only fee totals. It has no discount or paid-amount rows and does not set the
 * total-price label. fillData picks the title and total from payStatus and position, then rebuilds
 * the ll_detail container with one row per material. Rows past position 0 also get their 30% or
 * 70% share. Whole-order totals are parsed from string fields and instalment totals are read as
 * numbers, and all are printed with two decimals.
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
import com.welnonia.mvp.model.RespBean.ZJPlantPaymentDetailResBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetailBean;
import com.welnonia.mvp.ui.widget.ZJMoneyView;

import java.util.Formatter;
import java.util.List;

/**
 * Adapter over ZJPlantPaymentDetailResBean records, whose materials are typed as
 * ZJConstructionDetailBean entries.
 */
public class ZJPlantPaymentDetailAdapter extends BGARecyclerViewAdapter<ZJPlantPaymentDetailResBean> {

    /**
     * Passes the list and the single card layout used for every position to the base adapter.
     */
    public ZJPlantPaymentDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_plant_payment_detail);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJPlantPaymentDetailResBean model) {
        // Money widget that each branch fills with its two-decimal total.
        ZJMoneyView totalCast = helper.getView(R.id.mv_total_cost);

        helper.setText(R.id.tv_install_cast,"￥" + model.getFee());
        /**
         * "payStatus":0 //订金 "payStatus":1 // 尾款 "payStatus":2
         * //全款
         *
         * */
        if (model.getPayStatus() == 2) {
            helper.setText(R.id.tv_title, "订单总计");
            helper.setVisibility(R.id.ll_discount_cast, View.GONE);
            // Full payment on every position: empty strings count as 0, so fee 200 and
            // materialsfee 50 print 250.00, and non-numeric text throws NumberFormatException.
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
            totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
        } else if (model.getPayStatus() == 0) {
            // Deposit: position 0 is the whole order and position 1 the 30% first payment; further
            // positions keep the title and total they had from an earlier binding.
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
                totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
            } else if (position == 1) {
                helper.setText(R.id.tv_title, "首付款");
                helper.setVisibility(R.id.ll_discount_cast, View.VISIBLE);
                helper.setText(R.id.tv_discount_cast_first, "*30%=");
                helper.setText(R.id.tv_discount_cast_last, "￥" + model.getFeepay30());

                // The total adds the 30% fee and materials shares, while the percentage line shows
                // the fee share alone; for example, 60 and 15 give 75.00.
                double p30 = model.getFeepay30();
                double m30 = model.getMaterialsfee30();
                double total = p30+m30;
                totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
            }
        } else if (model.getPayStatus() == 1) {
            // Balance: position 0 is the whole order, 1 the unpaid 70% and 2 the paid 30%.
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
                totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
            } else if (position == 1) {
                helper.setText(R.id.tv_title, "未付款");
                helper.setVisibility(R.id.ll_discount_cast, View.VISIBLE);
                helper.setText(R.id.tv_discount_cast_first, "*70%=");
                helper.setText(R.id.tv_discount_cast_last, "￥" + model.getFeepay70());

                // Same sum as the first-payment card but with the 70% fields, for example 84 plus
                // 21 printing 105.00.
                double p70 = model.getFeepay70();
                double m70 = model.getMaterialsfee70();
                double total = p70+m70;
                totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
            } else if (position == 2) {
                helper.setText(R.id.tv_title, "已付款");
                helper.setText(R.id.tv_discount_cast_first, "*30%=");
                helper.setVisibility(R.id.ll_discount_cast, View.VISIBLE);
                helper.setText(R.id.tv_discount_cast_last, "￥" + model.getFeepay30());

                double p30 = model.getFeepay30();
                double m30 = model.getMaterialsfee30();
                double total = p30+m30;
                totalCast.setMoneyText(new Formatter().format("%.2f",total).toString());
            }
        }

        // Material lines are added by hand to this container on each bind.
        LinearLayout listItemView = helper.getView(R.id.ll_detail);
        List<ZJConstructionDetailBean.ResultBean.MaterialsBean> materials = model.getMaterials();
        // Emptied first so that rows from the card's previous binding do not remain and stack up.
        listItemView.removeAllViews();
        //给进入几个细节费用动态新增一部分
        for (int i = 0; i < materials.size(); i++) {
            // Null parent on inflate drops the row's root layout attributes, so addView applies
            // LinearLayout defaults.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_plant_payment_detail_list, null);
            TextView tvName = view.findViewById(R.id.tv_list_name);
            TextView tvUnit = view.findViewById(R.id.tv_list_unit);
            TextView tvCast = view.findViewById(R.id.tv_list_cast);
            tvName.setText(materials.get(i).getName());
            tvUnit.setText(materials.get(i).getPrice() + "/" + materials.get(i).getMeasure() + "*" + materials.get(i).getAmount());
            tvCast.setText("￥" + materials.get(i).getPrice());
            // Position 0 hides the per-material share; later positions show it.
            if (position == 0) {
                LinearLayout llCast = view.findViewById(R.id.ll_list_discount_cast);
                llCast.setVisibility(View.GONE);
            } else {
                LinearLayout llCast = view.findViewById(R.id.ll_list_discount_cast);
                llCast.setVisibility(View.VISIBLE);
                TextView tvCastLast = view.findViewById(R.id.tv_list_cast_last);
                TextView tvCastFirst = view.findViewById(R.id.tv_list_cast_first);
                // At position 1 the share depends on payStatus, 30% for deposit and 70% for
                // balance; payStatus 2 sets neither, leaving the layout's own texts.
                if (position == 1) {
                    if(model.getPayStatus() == 0){
                        tvCastFirst.setText("*30%=");
                        tvCastLast.setText(materials.get(i).getPay30()+"");
                    }else if(model.getPayStatus() == 1){
                        tvCastFirst.setText("*70%=");
                        tvCastLast.setText(materials.get(i).getPay70()+"");
                    }
                } else if (position == 2) {
                    tvCastFirst.setText("*30%=");
                    tvCastLast.setText(materials.get(i).getPay30()+"");
                }
            }
            listItemView.addView(view);
        }
    }
}
