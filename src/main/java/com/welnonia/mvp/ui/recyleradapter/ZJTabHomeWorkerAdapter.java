/*
 * Renders worker cards for a horizontally laid out RecyclerView through the BGA adapter base with
 * item_worker. Each bind sets fresh margins by position, then the name and avatar, the avatar
 * falling back to a default drawable when empty or the text "null". A tap logs an analytics event
 * and opens WorkerInfoActivity with the worker's user id.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabHomeWorkeBean;
import com.welnonia.mvp.ui.activity.WorkerInfoActivity;
import com.welnonia.mvp.ui.util.DensityUtil;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.widget.autolayout.AutoAppBarLayout;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import java.util.HashMap;
import java.util.Map;

public class ZJTabHomeWorkerAdapter extends BGARecyclerViewAdapter<ZJTabHomeWorkeBean.ResultBean> {

    public ZJTabHomeWorkerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_worker);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJTabHomeWorkeBean.ResultBean worker) {
        if(worker!=null){
            // The first card gets a 5dp left margin and the last a 5dp right margin, so the row is
            // inset at both ends; a single-item list takes the first branch and only gets the left
            // inset.
            if (position == 0) {
                LinearLayout.LayoutParams params =
                        new AutoAppBarLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = DensityUtil.dip2px(mContext, 5);
                params.rightMargin = DensityUtil.dip2px(mContext, 0);
                helper.getConvertView().setLayoutParams(params);
            } else if (position == mData.size() - 1) {
                LinearLayout.LayoutParams params =
                        new AutoAppBarLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtil.dip2px(mContext, 5);
                params.leftMargin = DensityUtil.dip2px(mContext, 0);
                helper.getConvertView().setLayoutParams(params);
            } else {
                // Middle cards get zero margins explicitly, because a recycled view may carry the
                // margins of an end position.
                LinearLayout.LayoutParams params =
                        new AutoAppBarLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtil.dip2px(mContext,0);
                params.leftMargin = DensityUtil.dip2px(mContext,0);
                helper.getConvertView().setLayoutParams(params);
            }
            if(!TextUtils.isEmpty(worker.getName())){
                helper.setText(R.id.tv_name, worker.getName());
            }else{
                helper.setText(R.id.tv_name, "");
            }
            // Like the goods rows, the literal text "null" counts as no avatar.
            if(!TextUtils.isEmpty(worker.getAvator())&&(!"null".equals(worker.getAvator()))){
                GlideImageLoader imageLoader = new GlideImageLoader(helper.getImageView(R.id.img_icon));
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                requestOptions.error(R.drawable.zjic_small_def_bg);
                imageLoader.loadCenter(worker.getAvator(), requestOptions);
            }else{
                // Shows the default drawable when no avatar URL is available.
                helper.getImageView(R.id.img_icon).setImageResource(R.drawable.zjic_small_def_bg);
            }
            // The listener is reset on each bind, so it always refers to this bind's worker.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<String, String>();
                    // The event label is the worker's name and user id joined with a dash.
                    map.put("title", worker.getName() + "-" + worker.getUser_id());
                    // Exceptions from the analytics call are ignored so navigation still happens.
                    try {
                        MobclickAgent.onEvent(mContext, "13", map);
                    } catch (Exception e) {
                    }
                    Intent intent1 = new Intent(mContext, WorkerInfoActivity.class);
                    // WorkerInfoActivity receives the worker's user id under the worker_id extra.
                    intent1.putExtra("worker_id", worker.getUser_id());
                    mContext.startActivity(intent1);
                }
            });
        }
    }
}
