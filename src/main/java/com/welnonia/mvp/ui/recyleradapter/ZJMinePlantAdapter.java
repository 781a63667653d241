/*
 * Binds each progress entry of a list to an item_mine_plant row, which holds a divider, a name
 * label, a time label and a nine-photo grid. Tapping a photo in the grid logs an analytics event
 * and then opens ZJPreviewImgActivity with the grid's photo list and the tapped index.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJMinePlantBean;
import com.welnonia.mvp.ui.activity.ZJPreviewImgActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import photopicker.widget.BGANinePhotoLayout;

public class ZJMinePlantAdapter extends BGARecyclerViewAdapter<ZJMinePlantBean.ResultBean> {



    public ZJMinePlantAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_mine_plant);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJMinePlantBean.ResultBean model) {
        // Only the last row hides its divider. The else branch must reset it, because a recycled
        // view may have been the last row before. Example: with 5 items, position 4 gets INVISIBLE
        // and positions 0 to 3 get VISIBLE. INVISIBLE keeps the line's space, unlike GONE.
        if (mData.size() - 1 == position) {
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }


        if (model != null) {

            // An empty name still writes the bare prefix, so a recycled row never keeps the
            // previous entry's name.
            if (!TextUtils.isEmpty(model.getName())) {
                helper.setText(R.id.tv_name, "工友：" + model.getName());
            }else{
                helper.setText(R.id.tv_name, "工友：");
            }

            if (!TextUtils.isEmpty(model.getTime())) {
                helper.setText(R.id.tv_time, "进度时间：" + model.getTime());
            }else{
                helper.setText(R.id.tv_time, "进度时间：");
            }
            final BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.npl_photos);
            // The delegate is reset on every bind, and its click uses the list and index handed in
            // by the photo layout rather than values captured here.
            ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    //preview
                    try{
                        MobclickAgent.onEvent(mContext,"144");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Intent i=new Intent(mContext, ZJPreviewImgActivity.class);
                    i.putStringArrayListExtra("IMG_DATA", (ArrayList<String>) models);
                    i.putExtra("INDEX",position);
                    mContext.startActivity(i);
                }
            });

            // An empty list is passed instead of skipping the call, so a recycled row's previous
            // photos are replaced.
            if (model.getPhotos() != null && model.getPhotos().size() > 0) {
                ninePhotoLayout.setData(model.getPhotos());
            } else {
                ninePhotoLayout.setData(new ArrayList<String>());
            }

        }
    }




}
