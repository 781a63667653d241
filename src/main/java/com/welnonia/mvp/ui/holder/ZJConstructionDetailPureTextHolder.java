/*
 * Binds a text-only construction-detail entry to a timeline row: status, detail, time, an icon and
 * the connector lines above and below it. The status string decides which lines show: "开始施工" keeps
 * the top line only, "施工完成" keeps the bottom line only and swaps the icon background, and any
 * other status keeps both.
 */
package com.welnonia.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.mvp.model.RespBean.ZJConstructionDetailResBean;
import com.jess.arms.base.BaseHolder;

public class ZJConstructionDetailPureTextHolder extends BaseHolder<ZJConstructionDetailResBean> {
    @BindView(R.id.tv1_status)
    TextView tvStatus;
    @BindView(R.id.tv1_time)
    TextView tvTime;
    @BindView(R.id.tv1_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.img1_icon)
    ImageView imgIcon;
    @BindView(R.id.v1_line_top)
    View vLineTop;
    @BindView(R.id.v1_line_bottom)
    View vLineBottom;

    public ZJConstructionDetailPureTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ZJConstructionDetailResBean data, int position) {
        // Null data leaves the row as last bound.
        if (data != null) {
            // getStr feeds both the status text and the line logic at the bottom, so an empty or
            // unknown value falls into the both-lines branch.
            String status = data.getStr();
            if(!TextUtils.isEmpty(status)){
                tvStatus.setText(status);
            } else {
                tvStatus.setText("");
            }
            String strDetail = data.getStrDetail();
            if(!TextUtils.isEmpty(strDetail)){
                tvOrderDetail.setText(strDetail);
            } else {
                tvOrderDetail.setText("");
            }
            String time = data.getTime();
            if(!TextUtils.isEmpty(time)){
                tvTime.setText(time);
            } else {
                tvTime.setText("");
            }
            int timeImgRes = data.getTimeImgRes();
            // Resource ids of 0 or below fall back to zjic_order_detail_start; for example, 0
            // shows the start icon.
            if(timeImgRes>0){
                imgIcon.setImageResource(timeImgRes);
            } else {
                imgIcon.setImageResource(R.drawable.zjic_order_detail_start);
            }
            // Set as the default first so that only the "施工完成" branch below overrides it with the
            // ffae21 circle.
            imgIcon.setBackgroundResource(R.drawable.shape_circle_ccc);
            // All three branches set both lines, so a recycled row never keeps the previous row's
            // visibility.
            if("开始施工".equals(status)){
                vLineTop.setVisibility(View.VISIBLE);
                vLineBottom.setVisibility(View.GONE);
            } else if("施工完成".equals(status)){
                vLineTop.setVisibility(View.GONE);
                vLineBottom.setVisibility(View.VISIBLE);
                imgIcon.setBackgroundResource(R.drawable.shape_circle_ffae21);
            } else {
                vLineTop.setVisibility(View.VISIBLE);
                vLineBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
