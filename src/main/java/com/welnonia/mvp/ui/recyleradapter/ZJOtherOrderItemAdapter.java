/*
 * Binds photo paths to cells of the three-column grid built by ZJOtherOrderAdapter. Each image
 * loads through GlideImageLoader with a default placeholder and error image. Tapping a cell opens
 * ZJPreviewImgActivity with a copy of the grid's paths and the tapped index.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.ui.activity.ZJPreviewImgActivity;
import com.bumptech.glide.request.RequestOptions;

import glideimageview.GlideImageLoader;

import java.util.ArrayList;

public class ZJOtherOrderItemAdapter extends BGARecyclerViewAdapter<String> {

    public ZJOtherOrderItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_history_order_img2);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, String path) {

        // Empty paths and the literal text "null" skip the load. The click listener below is still
        // set for those cells.
        if (!TextUtils.isEmpty(path)) {
            if(!TextUtils.isEmpty(path)&&!"null".equals(path)) {
                ImageView imageView=helper.getImageView(R.id.img_order);
                GlideImageLoader imageLoader=new GlideImageLoader(imageView);

                RequestOptions requestOptions  = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                requestOptions.error(R.drawable.zjic_small_def_bg);
                imageLoader.load(path, requestOptions);
            }

        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(mContext,ZJPreviewImgActivity.class);
                // getData() is copied into a new ArrayList, so the extra is always an ArrayList
                // whatever list type the adapter holds. When the data is null or empty, IMG_DATA
                // is sent as null.
                ArrayList<String> imgs=null;
                if(getData()!=null&&getData().size()>0){
                    imgs=new ArrayList<>();
                    for (int j = 0; j <getData().size() ; j++) {
                        imgs.add(getData().get(j));
                    }
                }
                i.putStringArrayListExtra("IMG_DATA", imgs);
                // position is the final parameter captured when this cell was bound.
                i.putExtra("INDEX",position);
                mContext.startActivity(i);
            }
        });

    }

}
