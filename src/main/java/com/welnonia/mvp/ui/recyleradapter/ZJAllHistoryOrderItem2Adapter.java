/*
 * Shows a list of image path strings in item_history_order_img2 rows, drawing each through
 * ImageUtils.showImg. Tapping any row sends two analytics events and opens ZJPreviewImgActivity
 * with a copy of every path in the adapter under IMG_DATA and the tapped position under INDEX.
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
import com.welnonia.app.utils.ImageUtils;
import com.welnonia.mvp.ui.activity.ZJPreviewImgActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

//历史评价的item中的列表
public class ZJAllHistoryOrderItem2Adapter extends BGARecyclerViewAdapter<String> {

    public ZJAllHistoryOrderItem2Adapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_history_order_img2);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper,final int position, final String path) {
        //img
        if (!TextUtils.isEmpty(path)&&!"null".equals(path)){
            // Empty or "null" paths skip loading.
            ImageView ivPic=helper.getImageView(R.id.img_order);
            ImageUtils.showImg(ivPic,path);
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each event sits in its own try, so a failure in the first still lets the second
                // be sent, and exceptions are swallowed so navigation continues.
                try{
                    MobclickAgent.onEvent(mContext,"67");
                }catch (Exception e){}
                try{
                    MobclickAgent.onEvent(mContext,"71");
                }catch (Exception e){}
                Intent i=new Intent(mContext, ZJPreviewImgActivity.class);
                // Paths are copied into a new ArrayList because putStringArrayListExtra takes an
                // ArrayList; with no data the extra is null.
                ArrayList<String> imgs=null;
                if (getData()!=null&&getData().size()>0){
                    imgs=new ArrayList<>();
                    for (int j=0;j<getData().size();j++){
                        imgs.add(getData().get(j));
                    }
                }
                i.putStringArrayListExtra("IMG_DATA",imgs);
                // INDEX is the position captured at bind time; e.g. tapping the third image sends
                // 2.
                i.putExtra("INDEX",position);
                mContext.startActivity(i);
            }
        });
    }
}
