/*
 * Binds one construction-detail entry with photos to its row: worker name, detail text, time, a
 * fixed circle-backed icon and a nine-photo grid. Each bind installs a grid delegate that opens
 * ZJPreviewImgActivity with all photo paths and the tapped index.
 */
package com.welnonia.mvp.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.mvp.model.RespBean.ZJConstructionDetailResBean;
import com.welnonia.mvp.ui.activity.ZJPreviewImgActivity;
import com.jess.arms.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import photopicker.widget.BGANinePhotoLayout;

public class ZJConstructionDetailHolder extends BaseHolder<ZJConstructionDetailResBean> {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_desp)
    TextView tvOrderDesp;
    @BindView(R.id.npl_photos)
    BGANinePhotoLayout nplPhotos;

    public ZJConstructionDetailHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ZJConstructionDetailResBean data, int position) {
        // With null data nothing is touched, so the row keeps whatever the previous binding set.
        if (data != null) {
            String wokerName = data.getWokerName();
            // Null or empty text becomes "", so a recycled row never shows an old name; the detail
            // and time fields below follow the same rule.
            if (!TextUtils.isEmpty(wokerName)) {
                tvName.setText(wokerName);
            } else {
                tvName.setText("");
            }
            String strDetail = data.getStrDetail();
            if (!TextUtils.isEmpty(strDetail)) {
                tvOrderDesp.setText(strDetail);
            } else {
                tvOrderDesp.setText("");
            }
            // Unlike the pure-text holder there is no fallback here: the resource id is used as
            // given.
            int timeImgRes = data.getTimeImgRes();
            imgIcon.setImageResource(timeImgRes);
            imgIcon.setBackgroundResource(R.drawable.shape_circle_ccc);
            String time = data.getTime();
            if (!TextUtils.isEmpty(time)) {
                tvTime.setText(time);
            } else {
                tvTime.setText("");
            }
            // A new delegate replaces the previous one on every bind, so a tap always uses the
            // current grid's paths.
            nplPhotos.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    Context context = itemView.getContext();
                    Intent intent = new Intent(context, ZJPreviewImgActivity.class);
                    // 图片集合及当前点击的位置交给大图预览页
                    intent.putStringArrayListExtra("IMG_DATA", (ArrayList<String>) models);
                    // INDEX is the tapped item's position in the grid, not the row's adapter
                    // position.
                    intent.putExtra("INDEX", position);
                    context.startActivity(intent);
                }
            });
            // With null or empty paths, setData is not called on the grid and the grid is hidden.
            if(data.getImgPaths() != null && data.getImgPaths().size()>0){
                nplPhotos.setVisibility(View.VISIBLE);
                nplPhotos.setData((ArrayList<String>) data.getImgPaths());
            } else {
                nplPhotos.setVisibility(View.GONE);
            }
        }
    }
}
