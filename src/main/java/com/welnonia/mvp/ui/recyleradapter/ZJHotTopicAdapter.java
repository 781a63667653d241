/*
 * Binds hot topics into rows with a title, intro, time and an optional banner thumbnail, and opens
 * a web page activity for the tapped topic. The thumbnail view is resized for each row. A topic
 * with a thumbnail makes it nearly as wide as the screen. A topic without one puts it back to its
 * layout size, which is kept in a view tag on first bind.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJHotTopicBean;
import com.welnonia.mvp.ui.activity.ZJPureTextWebActivity;
import com.welnonia.mvp.ui.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

public class ZJHotTopicAdapter extends BGARecyclerViewAdapter<ZJHotTopicBean.ResultBean> {
    /**
     * Supplies the screen width used to size thumbnails.
     */
    ScreenUtils screenUtils = new ScreenUtils();
    public ZJHotTopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final ZJHotTopicBean.ResultBean topic) {
        helper.setVisibility(R.id.rl_layout, View.GONE);

        // The last row hides its divider but keeps its space, because it uses INVISIBLE rather
        // than GONE.
        if (mData.size() - 1 == position) {
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
        
        if(!TextUtils.isEmpty(topic.getTitle())){
            helper.setText(R.id.tv_title,topic.getTitle());
        }else{
            helper.setText(R.id.tv_title,"");
        }

        if (!TextUtils.isEmpty(topic.getIntro())) {
            helper.setText(R.id.tv_desp, topic.getIntro());
        } else {
            helper.setText(R.id.tv_desp, "");
        }

        if (!TextUtils.isEmpty(topic.getTime())) {
            helper.setText(R.id.tv_time, topic.getTime());
        } else {
            helper.setText(R.id.tv_time, "");
        }

        // A literal "null" string counts as no thumbnail. In that case the image view gets back its
        // layout size and shows no picture.
        ImageView imageView = helper.getImageView(R.id.img_icon);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The layout size is recorded only once per view, before any bind can enlarge it, so a
        // recycled view always returns to its first-bound size.
        if (imageView.getTag(R.id.img_icon) == null) {
            imageView.setTag(R.id.img_icon, new int[]{layoutParams.width, layoutParams.height});
        }
        if (!TextUtils.isEmpty(topic.getThumb()) && !"null".equals(topic.getThumb())) {
            // The thumbnail spans the screen minus 20dp and keeps a 710:260 ratio using integer
            // division. For example, a 1000px width gives a height of 1000*260/710 = 366px.
            int width = screenUtils.getScreenWidth(mContext)- DensityUtil.dip2px(mContext,20);
            layoutParams.width = width;
            layoutParams.height = width * 260 / 710;
            imageView.setLayoutParams(layoutParams);
            GlideImageLoader imageLoader = new GlideImageLoader(imageView);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.zjic_big_def_bg);
            requestOptions.error(R.drawable.zjic_big_def_bg);
            imageLoader.loadCenter(topic.getThumb(), requestOptions);
        } else {
            int[] defaultSize = (int[]) imageView.getTag(R.id.img_icon);
            layoutParams.width = defaultSize[0];
            layoutParams.height = defaultSize[1];
            imageView.setLayoutParams(layoutParams);
            // Clearing through Glide cancels any load still pending for this recycled view, so an
            // older row's image cannot land here afterwards.
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics call is wrapped so that a failure there still lets the page open.
                try {
                    MobclickAgent.onEvent(mContext, "10");
                } catch (Exception e) {
                }
                // The topic's title, url, share text, share image and share switch travel in one
                // Bundle under the extra key "bundle".
                Bundle bundle = new Bundle();
                bundle.putString("title", topic.getTitle());
                bundle.putString("url",topic.getUrl());
                bundle.putString("shareDesc",topic.getIntro());
                bundle.putString("shareImgPath",topic.getShare_icon());
                bundle.putInt("is_share",topic.getIs_share());
                Intent i = new Intent(mContext, ZJPureTextWebActivity.class);
                i.putExtra("bundle", bundle);
                mContext.startActivity(i);
            }
        });



    }
}
