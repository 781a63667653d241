/*
 * Binds each quality-life result to a row of item_quality_life: title, intro and time text, a
 * banner image sized to the screen width, and a divider that is hidden on the last row. Tapping a
 * row logs an analytics event with the item's link id and title. It then opens
 * ZJHasLinkWebActivity with a Bundle that carries the page address and its share data. The only
 * state kept across binds is the ScreenUtils instance used to size the image; all other values are
 * read from the bean each time a row is bound.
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
import com.welnonia.mvp.model.entity.ZJTabQualityLifeBean;
import com.welnonia.mvp.ui.activity.ZJHasLinkWebActivity;
import com.welnonia.mvp.ui.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 精品生活
 */

public class ZJTabQualityLifeAdapter extends BGARecyclerViewAdapter<ZJTabQualityLifeBean.ResultBean> {
    /**
     * Shared by every bind to read the screen width when the banner image is sized.
     */
    ScreenUtils screenUtils = new ScreenUtils();
    public ZJTabQualityLifeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_quality_life);
    }

    /**
     * Called by the base adapter for each row shown, including recycled views, so each branch
     * below sets its view explicitly instead of relying on the layout's initial state.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJTabQualityLifeBean.ResultBean qualityLife) {

        // Only the final item in mData hides its divider; the else branch restores it because a
        // recycled view may have been the last row earlier.
        if (mData.size()-1==position) {
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }

        if (qualityLife!=null){


            // Kept final so the click listener can send this same title in both the analytics map
            // and the Bundle.
            final String title = qualityLife.getTitle();
            if (!TextUtils.isEmpty(title)){
                // Observable.just with a plain subscribe runs on the calling thread, so the text
                // is set at once during binding; empty values fall back to an empty string so a
                // recycled row never keeps old text.
                Observable.just(title).subscribe(s -> helper.setText(R.id.tv_title, s));
            }else {
                helper.setText(R.id.tv_title,"");
            }

            String desp = qualityLife.getIntro();
            if (!TextUtils.isEmpty(desp)){
                Observable.just(desp).subscribe(s -> helper.setText(R.id.tv_desp, s));
            }else {
                helper.setText(R.id.tv_desp,"");
            }

            String time = qualityLife.getTime();
            if (!TextUtils.isEmpty(time)){
                Observable.just(time).subscribe(s -> helper.setText(R.id.tv_time, s));
            }else {
                helper.setText(R.id.tv_time,"");
            }

            // The thumb counts as missing when it is empty or the literal text "null"; in that
            // case the else branch shows the default drawable.
            if (!(TextUtils.isEmpty(qualityLife.getThumb()) || "null".equals(qualityLife.getThumb()))){
                ImageView icon = helper.getImageView(R.id.img_icon);
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                // The image spans the screen width less 20dp, with its height at a 260:710 ratio
                // to the width; e.g. a 1080px screen where 20dp comes to 60px gives width 1020 and
                // height 1020*260/710 = 373 after integer division.
                int ss = screenUtils.getScreenWidth(mContext)- DensityUtil.dip2px(mContext, 20.0F);
                params.width = ss;
                params.height = ss*260/710;
                icon.setLayoutParams(params);
                GlideImageLoader glideImageLoader = new GlideImageLoader(icon);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.zjic_big_def_bg);
                options.error(R.drawable.zjic_big_def_bg);
                glideImageLoader.loadCenter(qualityLife.getThumb(), options);
            }else {
                ImageView icon = helper.getImageView(R.id.img_icon);
                // Clearing any Glide request on this recycled view first stops an earlier load
                // from later replacing the default drawable.
                Glide.with(mContext).clear(icon);
                icon.setImageResource(R.drawable.zjic_big_def_bg);
            }


            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from the analytics call is swallowed so that the page still
                    // opens.
                    try {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("link_id", qualityLife.getLink_id());
                        map.put("title", title);
                        MobclickAgent.onEvent(mContext, "79", map);
                    } catch (Exception e) {

                    }


                    // The web activity receives these values inside the Bundle stored under the
                    // "bundle" extra; is_share is passed as an int and the intro doubles as the
                    // share description.
                    Bundle bundle=new Bundle();
                    bundle.putString("title",title);
                    bundle.putString("url",qualityLife.getUrl());
                    bundle.putInt("id",qualityLife.getGoods_id());
                    bundle.putString("link_id",qualityLife.getLink_id());
                    bundle.putInt("is_share",qualityLife.is_share());
                    bundle.putString("shareImgPath",qualityLife.getShare_icon());
                    bundle.putString("shareDesc",qualityLife.getIntro());

                    Intent intent = new Intent(mContext, ZJHasLinkWebActivity.class);
                    intent.putExtra("bundle", bundle);

                    mContext.startActivity(intent);
                }
            });
        }
    }
}
