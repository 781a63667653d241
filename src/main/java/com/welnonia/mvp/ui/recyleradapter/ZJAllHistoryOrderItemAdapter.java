/*
 * Lays out the photo beans of one entry as spaced cells in item_history_order_img rows, loading
 * each photo through GlideImageLoader with a large default drawable. Margins depend on the cell's
 * place in the list. Tapping a cell opens ZJPreviewImgActivity with every bean's photo under
 * IMG_DATA and the tapped position under INDEX. ZJAllHistoryOrderAdapter creates one of these for
 * each row's horizontal list.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJAllHistoryOrderBean;
import com.welnonia.mvp.ui.activity.ZJPreviewImgActivity;
import com.welnonia.mvp.ui.util.DensityUtil;
import com.bumptech.glide.request.RequestOptions;

import glideimageview.GlideImageLoader;

import java.util.ArrayList;

//历史评价的item中的列表
public class ZJAllHistoryOrderItemAdapter extends BGARecyclerViewAdapter<ZJAllHistoryOrderBean.ResultBean.ImgsBean> {

    public ZJAllHistoryOrderItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_history_order_img);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper,final int position, final ZJAllHistoryOrderBean.ResultBean.ImgsBean imgsBean) {
        // New LayoutParams are built on every bind so margins chosen for one position never carry
        // over to a recycled cell.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins in dp: first cell 10 left and 5 right, last cell 5 left and 10 right, others 5
        // on both sides, so neighbours sit 10 apart and the outer edges get 10; a single item
        // matches position 0 and gets 10 and 5.
        if (position==0){
            layoutParams.leftMargin= DensityUtil.dip2px(mContext,10f);
            layoutParams.rightMargin= DensityUtil.dip2px(mContext,5f);
        }else if (position==mData.size()-1&&position!=0){
            layoutParams.leftMargin= DensityUtil.dip2px(mContext,5f);
            layoutParams.rightMargin= DensityUtil.dip2px(mContext,10f);
        }else{
            layoutParams.leftMargin= DensityUtil.dip2px(mContext,5f);
            layoutParams.rightMargin= DensityUtil.dip2px(mContext,5f);
        }
        helper.getConvertView().setLayoutParams(layoutParams);
        if (imgsBean!=null){
            //img
            String photo=imgsBean.getPhoto();
            // Empty or "null" photos skip the load.
            if (!TextUtils.isEmpty(photo)&&!"null".equals(photo)){
                ImageView ivPic=helper.getImageView(R.id.img_order);
                GlideImageLoader imageLoader=new GlideImageLoader(ivPic);
                RequestOptions requestOptions=new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_big_def_bg);
                requestOptions.error(R.drawable.zjic_big_def_bg);

                imageLoader.load(photo,requestOptions);
            }
            // The click listener is attached only for non-null beans.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(mContext, ZJPreviewImgActivity.class);
                    ArrayList<String> imgs=null;
                    if (getData()!=null&&getData().size()>0){
                        imgs=new ArrayList<>();
                        for (int j=0;j<getData().size();j++){
                            // Each bean adds exactly one entry, possibly a null photo, so INDEX
                            // still points at the tapped cell's photo in IMG_DATA.
                            imgs.add(getData().get(j).getPhoto());
                        }
                    }
                    i.putStringArrayListExtra("IMG_DATA",imgs);
                    i.putExtra("INDEX",position);
                    mContext.startActivity(i);
                }
            });
        }
    }
}
