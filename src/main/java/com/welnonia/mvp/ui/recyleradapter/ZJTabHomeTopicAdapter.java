/*
 * Renders topic rows for a RecyclerView via the BGA adapter base using item_topic. The first row
 * also shows a header block whose tv_more opens ZJHotTopicActivity, and the last row hides its
 * bottom divider. Texts fall back to empty strings, and the thumbnail is resized to the screen
 * width at a fixed 710:260 ratio before Glide loads it, or hidden when absent. Tapping a row packs
 * the topic's title, url, intro, share icon and share flag into a Bundle and opens
 * ZJPureTextWebActivity.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabHomeBean;
import com.welnonia.mvp.ui.activity.ZJHotTopicActivity;
import com.welnonia.mvp.ui.activity.ZJPureTextWebActivity;
import com.welnonia.mvp.ui.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.utils.ScreenUtils;

import glideimageview.GlideImageLoader;

public class ZJTabHomeTopicAdapter extends BGARecyclerViewAdapter<ZJTabHomeBean.ResultBean> {

    /**
     * Overwritten on each bind that has a thumbnail, so it only refers to the most recently bound
     * image view.
     */
    private ImageView imageView;
    ScreenUtils screenUtils = new ScreenUtils();

    public ZJTabHomeTopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJTabHomeBean.ResultBean topic) {
        // Hides the divider below the final row; fillData only runs for existing positions, so an
        // empty list never reaches this.
        if (position == mData.size() - 1) {
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
        if(topic!=null){
            // Only position 0 carries the header, and its listener is registered again on every
            // bind of that row.
            if (position == 0) {
                helper.setVisibility(R.id.rl_layout , View.VISIBLE);
                helper.setItemChildClickListener(R.id.tv_more);
                helper.setOnItemChildClickListener(new BGAOnItemChildClickListener(){

                    @Override
                    public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                        mContext.startActivity(new Intent(mContext, ZJHotTopicActivity.class));
                    }
                });
            }else{
                // Other rows hide the header, because a recycled view may still show it from
                // position 0.
                helper.setVisibility(R.id.rl_layout , View.GONE);
            }
            if(!TextUtils.isEmpty(topic.getTitle())){
                helper.setText(R.id.tv_title, topic.getTitle());
            }else{
                helper.setText(R.id.tv_title, "");
            }

            if(!TextUtils.isEmpty(topic.getIntro())){
                helper.setText(R.id.tv_desp, topic.getIntro());
            }else{
                helper.setText(R.id.tv_desp, "");
            }

            if(!TextUtils.isEmpty(topic.getTime())){
                helper.setText(R.id.tv_time, topic.getTime());
            }else{
                helper.setText(R.id.tv_time, "");
            }

            if(!TextUtils.isEmpty(topic.getThumb())&&(!"null".equals(topic.getThumb()))){
                imageView = helper.getImageView(R.id.img_icon);
                imageView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Width is the screen width minus 20dp, and height keeps the 710:260 ratio; e.g. a
                // 1080px screen at density 3 gives 1080 - 60 = 1020 and 1020 * 260 / 710 = 373
                // after integer division.
                int width = screenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 20);
                layoutParams.width = width;
                // Multiplying before dividing keeps the integer result from rounding down to a
                // much smaller height.
                layoutParams.height = width * 260 / 710;
                imageView.setLayoutParams(layoutParams);

                GlideImageLoader imageLoader = new GlideImageLoader(imageView);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_big_def_bg);
                requestOptions.error(R.drawable.zjic_big_def_bg);
                imageLoader.loadCenter(topic.getThumb(), requestOptions);
            }else{
                // With no thumbnail the pending load is cancelled, the old drawable is dropped and
                // the view collapses, so a recycled row shows no stale image.
                ImageView emptyImageView = helper.getImageView(R.id.img_icon);
                Glide.with(mContext).clear(emptyImageView);
                emptyImageView.setImageDrawable(null);
                emptyImageView.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind and uses this bind's topic.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", topic.getTitle());
                    bundle.putString("url", topic.getUrl());
                    bundle.putString("shareDesc", topic.getIntro());
                    bundle.putString("shareImgPath", topic.getShare_icon());
                    bundle.putInt("is_share", topic.getIs_share());
                    Intent intent = new Intent(mContext, ZJPureTextWebActivity.class);
                    // The target activity reads all values from the Bundle stored under the
                    // "bundle" extra.
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
