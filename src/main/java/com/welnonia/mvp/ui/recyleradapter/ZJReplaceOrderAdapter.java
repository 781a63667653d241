package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import badgeview.BGABadgeTextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJReplaceOrderBean;
import com.welnonia.mvp.ui.activity.ZJConstructionDetailActivity;
import com.welnonia.mvp.ui.widget.ZJMoneyView;

import java.util.Formatter;

/**
 * Binds one order row: worker name with unread badge, status text and the three costs. Tapping the
 * row opens the construction detail screen for the order id.
 */
public class ZJReplaceOrderAdapter extends BGARecyclerViewAdapter<ZJReplaceOrderBean.ResultBean> {

    public ZJReplaceOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_replace_order);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJReplaceOrderBean.ResultBean model) {
        if(model!=null){
            // 订单状态
            TextView tv_status = helper.getTextView(R.id.tv_status);
            // 总费用
            ZJMoneyView mv_total_cost = helper.getView(R.id.mv_total_cost);

            // Rows are reused, so every field is reset first. Any status or cost below that is not
            // set again keeps these placeholder values.
            helper.setText(R.id.tv_install_cost,  "----");
            helper.setText(R.id.tv_material_cost,  "----");
            tv_status.setText("");
            mv_total_cost.setMoneyText("0.00");

            if(model.getWorker()!=null){
                // 维修工名字
                String name = model.getWorker().getName();
                BGABadgeTextView tv_name = helper.getView(R.id.tv_name);
                if(!TextUtils.isEmpty(name)){
                    tv_name.setText(name);
                    // Any non-zero unread status shows a badge with the fixed text "1", not a
                    // count.
                    if(model.getUnread_status()==0){
                        tv_name.hiddenBadge();
                    }else{
                        tv_name.showTextBadge("1");;
                    }
                }else{
                    helper.setText(R.id.tv_name,  "未知");
                }
            }

            // 订单时间
            if(!TextUtils.isEmpty(model.getCreated_at())){
                helper.setText(R.id.tv_order_time,  model.getCreated_at());
            }

            /**
             * 1=等待接单，2=等待报价，3=等待付款，7=施工中，8=等待验收，9=确认完工，10=等待评价，11=已完工，-1=订单已取消
             */
            if(model.getWorkstatus()==1){   //等待接单状态
                tv_status.setText("等待接单");
                helper.setText(R.id.tv_install_cost,  "----");
                helper.setText(R.id.tv_material_cost,  "----");
                mv_total_cost.setMoneyText("0.00");;
            }else if(model.getWorkstatus()==2){ //2=处于报价状态
                tv_status.setText("等待报价");
                helper.setText(R.id.tv_install_cost,  "----");
                helper.setText(R.id.tv_material_cost,  "----");
                mv_total_cost.setMoneyText("0.00");;
            }else{  //其余状态显示安装费、材料费和总费用
                String fee = model.getFee();
                String materialsfee = model.getMaterialsfee();
                if(!TextUtils.isEmpty(fee)){
                    double freeD = Double.valueOf(fee);
                    // Formatted to two decimals, e.g. "12.5" becomes "12.50".
                    helper.setText(R.id.tv_install_cost, new Formatter().format("%.2f",Double.valueOf(freeD)).toString());
                }
                if(!TextUtils.isEmpty(materialsfee)){
                    double materialsfeeD = Double.valueOf(materialsfee);
                    helper.setText(R.id.tv_material_cost, new Formatter().format("%.2f",Double.valueOf(materialsfeeD)).toString());
                }

                // 总费用
                if((!TextUtils.isEmpty(fee))&&(!TextUtils.isEmpty(materialsfee))){
                    double a = Double.valueOf(fee);
                    double b = Double.valueOf(materialsfee);
                    double totalfreeD = a + b;
                    mv_total_cost.setMoneyText(new Formatter().format("%.2f",Double.valueOf(totalfreeD)).toString());
                }

                // Statuses not listed here, such as 4 to 6, leave the status text empty from the
                // reset.
                if(model.getWorkstatus()==3){ //3=处于付款状态
                    tv_status.setText("等待付款");
                }else if(model.getWorkstatus()==7){ //7=施工中
                    tv_status.setText("施工中");
                }else if(model.getWorkstatus()==8){ //8=等待验收
                    tv_status.setText("等待验收");
                }else if(model.getWorkstatus()==9){ //9=确认完工
                    tv_status.setText("确认完工");
                }else if(model.getWorkstatus()==10){ //10=如果订单进入评价状态
                    tv_status.setText("等待评价");
                }else if(model.getWorkstatus()==11){ //11已完工
                    tv_status.setText("已完工");
                }else if(model.getWorkstatus()==-1){ // -1=订单已取消
                    tv_status.setText("订单已取消");
                }
            }

            // The listener is set again on every bind so that a reused row opens the order it now
            // shows.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentOrderInfo = new Intent(mContext, ZJConstructionDetailActivity.class);
                    intentOrderInfo.putExtra("id", model.getId());
                    mContext.startActivity(intentOrderInfo);
                }
            });
        }
    }
}
