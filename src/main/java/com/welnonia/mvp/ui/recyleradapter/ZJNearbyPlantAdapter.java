/*
 * Binds nearby-plant entries to item_history_order rows, showing a masked name, service type,
 * comment, avatar and a horizontal strip of photos. The name is masked through
 * StringUtil.getStarString, with arguments that depend on its length. Each row that has photos
 * gets a fresh ZJNearbyPlantItemAdapter built in initPlantImgView. Rows without photos detach the
 * nested adapter, so a recycled row shows no images from its earlier entry.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJNearbyPlantBean;
import com.welnonia.mvp.ui.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import glideimageview.GlideImageLoader;

import java.util.List;

public class ZJNearbyPlantAdapter extends BGARecyclerViewAdapter<ZJNearbyPlantBean.ResultBean> {

    public ZJNearbyPlantAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_history_order);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJNearbyPlantBean.ResultBean bean) {
        // The last row hides its divider and every other row shows it again. Resetting it matters
        // because row views are recycled.
        if (mData.size() - 1 == position) {
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }


        if (bean != null) {

            if (!TextUtils.isEmpty(bean.getName())) {
                // Two-character names use the argument pair (1, 0), and all other lengths use (1,
                // 1). A one-character name therefore also takes the (1, 1) branch.
                if(bean.getName().length() == 2){
                    helper.setText(R.id.tv_name,StringUtil.getStarString(bean.getName(),1,0));
                }else{
                    helper.setText(R.id.tv_name,StringUtil.getStarString(bean.getName(),1,1));
                }
            }else{
                // Missing fields are written as empty text rather than skipped, so no value
                // survives from a recycled row.
                helper.setText(R.id.tv_name,"");
            }
            if (!TextUtils.isEmpty(bean.getService())) {
                helper.setText(R.id.tv_type,bean.getService());
            }else{
                helper.setText(R.id.tv_type,"");
            }
            if (!TextUtils.isEmpty(bean.getComment())) {
                helper.setText(R.id.tv_desp,bean.getComment());
            }else{
                helper.setText(R.id.tv_desp,"");
            }

            // The literal text "null" is treated like a missing URL, so the default avatar is
            // shown without a load attempt.
            if(!TextUtils.isEmpty(bean.getAvator())&&!"null".equals(bean.getAvator())) {
                GlideImageLoader imageLoader=new GlideImageLoader(helper.getImageView(R.id.iv_avatar));

                RequestOptions requestOptions  = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_avator_def_bg);
                requestOptions.error(R.drawable.zjic_avator_def_bg);
                imageLoader.load(bean.getAvator(), requestOptions);
            } else {
                // Clearing Glide's request for this view first stops a load started for the
                // previous entry from replacing the default image afterwards.
                Glide.with(mContext).clear(helper.getImageView(R.id.iv_avatar));
                helper.getImageView(R.id.iv_avatar).setImageResource(R.drawable.zjic_avator_def_bg);
            }

            RecyclerView rvOrderImg = helper.getConvertView().findViewById(R.id.rv_item_view);
            if (bean.getPhotos() != null && bean.getPhotos().size() > 0) {
                List<String> imgs=bean.getPhotos();
                initPlantImgView(rvOrderImg,imgs);
            } else {
                // A null adapter empties the strip for rows that have no photos.
                rvOrderImg.setAdapter(null);
            }
        }
    }

    /**
     * Every call installs a new horizontal LinearLayoutManager and a new item adapter, so each
     * bind of a row with photos replaces both. The data is set after the adapter is attached.
     */
    private void initPlantImgView(RecyclerView rvOrderImg, List<String> imgs) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOrderImg.setLayoutManager(layoutManager);
        rvOrderImg.setItemAnimator(new DefaultItemAnimator());
        ZJNearbyPlantItemAdapter adapter = new ZJNearbyPlantItemAdapter(rvOrderImg);
        rvOrderImg.setAdapter(adapter);
        adapter.setData(imgs);
    }
}
