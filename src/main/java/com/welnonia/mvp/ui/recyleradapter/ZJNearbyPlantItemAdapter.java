/*
 * Binds one photo path to each cell of the horizontal strip built by ZJNearbyPlantAdapter. Each
 * cell's margins depend on its position, so the strip has wider outer edges. The image loads
 * through GlideImageLoader with a placeholder. A tap logs an analytics event and opens
 * ZJPreviewImgActivity with this adapter's whole list and the tapped index.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.ui.activity.ZJPreviewImgActivity;
import com.welnonia.mvp.ui.util.DensityUtil;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import java.util.ArrayList;

public class ZJNearbyPlantItemAdapter extends BGARecyclerViewAdapter<String> {

    public ZJNearbyPlantItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_history_order_img);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, String path) {

        // New layout params are built on every bind, because the margins depend on position and a
        // recycled view may come back at a different position.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins in dp: the first cell gets 10 left and 5 right, the last cell 5 and 10, and all
        // others 5 and 5. That puts 10 dp between neighbouring cells and 10 dp at each end. With a
        // single photo, position 0 takes the first branch, giving 10 and 5.
        if (position == 0) {
            layoutParams.leftMargin = DensityUtil.dip2px(mContext, 10);
            layoutParams.rightMargin = DensityUtil.dip2px(mContext, 5);
        } else if (position == mData.size() - 1 && position != 0) {
            layoutParams.leftMargin = DensityUtil.dip2px(mContext, 5);
            layoutParams.rightMargin = DensityUtil.dip2px(mContext, 10);
        } else {

            layoutParams.leftMargin = DensityUtil.dip2px(mContext, 5);
            layoutParams.rightMargin = DensityUtil.dip2px(mContext, 5);
        }
        helper.getConvertView().setLayoutParams(layoutParams);

        // An empty path skips both the image load and the click listener. The inner check also
        // rejects the literal text "null".
        if (!TextUtils.isEmpty(path)) {
            if(!TextUtils.isEmpty(path)&&!"null".equals(path)) {
                GlideImageLoader imageLoader=new GlideImageLoader(helper.getImageView(R.id.img_order));

                RequestOptions requestOptions  = new RequestOptions();
                requestOptions.placeholder(R.drawable.bga_pp_ic_holder_light);
                requestOptions.error(R.drawable.bga_pp_ic_holder_light);
                imageLoader.load(path, requestOptions);
            }

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Analytics errors are caught so the preview still opens.
                    try{
                        MobclickAgent.onEvent(mContext,"146");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    Intent i=new Intent(mContext, ZJPreviewImgActivity.class);
                    // getData() is the strip's full list, and position is the final parameter
                    // captured when this cell was bound.
                    i.putStringArrayListExtra("IMG_DATA", (ArrayList<String>) getData());
                    i.putExtra("INDEX",position);
                    mContext.startActivity(i);
                }
            });

        }
    }




}
