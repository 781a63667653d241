/*
 * Binds each category result to a row of item_type_all_goods, showing its title and logo, and
 * makes the row open ZJGoodsListActivity for that category. An empty title becomes empty text. A
 * missing logo, meaning empty or the text "null", shows the small default drawable after any Glide
 * request left on the recycled image view is cleared. A click first records an analytics event,
 * ignoring any failure, then passes the category id as a string under "cid" inside a Bundle.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabTypeAllGoodsBean;
import com.welnonia.mvp.ui.activity.ZJGoodsListActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

/**
 *  分类-全部产品
 */

public class ZJTabTypeAllGoodsAdapter  extends BGARecyclerViewAdapter<ZJTabTypeAllGoodsBean.ResultBean> {

    public ZJTabTypeAllGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_type_all_goods);
    }

    /**
     * Every path sets both the text and the image, because the base adapter reuses row views and
     * would otherwise show the previous item's values.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJTabTypeAllGoodsBean.ResultBean typeAllGoods) {

        if (typeAllGoods!=null){

            if(!TextUtils.isEmpty(typeAllGoods.getTitle())){
                helper.setText(R.id.tv_name, typeAllGoods.getTitle());
            } else {
                helper.setText(R.id.tv_name, "");
            }
            if (!(TextUtils.isEmpty(typeAllGoods.getLogo()) || "null".equals(typeAllGoods.getLogo()))){
                // The small default drawable is shown both while the logo loads and when the load
                // fails.
                GlideImageLoader glideImageLoader = new GlideImageLoader(helper.getImageView(R.id.img_icon));
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.zjic_small_def_bg);
                options.error(R.drawable.zjic_small_def_bg);
                glideImageLoader.loadCenter(typeAllGoods.getLogo(), options);
            } else {
                Glide.with(helper.getImageView(R.id.img_icon)).clear(helper.getImageView(R.id.img_icon));
                helper.getImageView(R.id.img_icon).setImageResource(R.drawable.zjic_small_def_bg);
            }

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        MobclickAgent.onEvent(mContext, "86");
                    } catch (Exception e) {

                    }

                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, ZJGoodsListActivity.class);
                    // Concatenating with an empty string turns the id into text, so the list
                    // screen always reads "cid" as a String.
                    bundle.putString("cid",typeAllGoods.getId()+"");
                    intent.putExtra("bundle", bundle);
                    UiUtils.startActivity(intent);
                }
            });
        }
    }
}
