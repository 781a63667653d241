/*
 * Binds entries with comments into item_history_order rows. Each row shows a masked owner name, a
 * type label, the comment text, an avatar and a nested horizontal RecyclerView of photos. The
 * divider is hidden under the last row. Each bind builds a fresh ZJAllHistoryOrderItemAdapter for
 * the nested list and hands it the entry's image beans, so photo layout and tapping are handled
 * there.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJAllHistoryOrderBean;
import com.welnonia.mvp.ui.util.StringUtil;
import com.bumptech.glide.request.RequestOptions;

import glideimageview.GlideImageLoader;

import java.util.List;

//历史评价
public class ZJAllHistoryOrderAdapter extends BGARecyclerViewAdapter<ZJAllHistoryOrderBean.ResultBean> {

    public ZJAllHistoryOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_history_order);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, final ZJAllHistoryOrderBean.ResultBean historyOrder) {
        // Comparing with mData.size()-1 hides the divider only under the final row; the else
        // branch restores it when a view that was last is reused elsewhere.
        if (mData.size()-1==position){
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
        if (historyOrder!=null){
            //name
            if (historyOrder.getHowner()!=null){
                String name=historyOrder.getHowner().getName();
                if (!TextUtils.isEmpty(name)){
                    // Names of exactly two characters get StringUtil.getStarString(name,1,0);
                    // every other non-empty length, including one, gets (name,1,1).
                    if (name.length()==2){
                        helper.setText(R.id.tv_name,StringUtil.getStarString(name,1,0));
                    }else{
                        helper.setText(R.id.tv_name,StringUtil.getStarString(name,1,1));
                    }
                }else{
                    // An empty name shows a fixed placeholder instead of being masked.
                    helper.setText(R.id.tv_name,"用*");
                }
            }

            //Rtype
            String rtype=historyOrder.getRtype();
            if (!TextUtils.isEmpty(rtype)){
                // Empty values clear the view so a recycled row drops the previous entry's text.
                helper.setText(R.id.tv_type,rtype);
            }else{
                helper.setText(R.id.tv_type,"");
            }
            //comment
            String detail=historyOrder.getComment();
            // Same clearing rule as the type label.
            if (!TextUtils.isEmpty(detail)){
                helper.setText(R.id.tv_desp,detail);
            }else{
                helper.setText(R.id.tv_desp,"");
            }
            //avator
            if (historyOrder.getHowner()!=null){
                String avator=historyOrder.getHowner().getPhoto();
                if (!TextUtils.isEmpty(avator)&&!"null".equals(avator)){
                    ImageView imageView=helper.getImageView(R.id.iv_avatar);
                    GlideImageLoader imageLoader=new GlideImageLoader(imageView);
                    RequestOptions requestOptions=new RequestOptions();
                    requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                    requestOptions.error(R.drawable.zjic_small_def_bg);
                    imageLoader.load(historyOrder.getHowner().getPhoto(),requestOptions);
                }
            }
            //Imgs
            List<ZJAllHistoryOrderBean.ResultBean.ImgsBean> imgs=historyOrder.getImgs();
            // The nested list is found by id on the row's own view rather than through the helper.
            RecyclerView rvOrderImg=(RecyclerView) helper.getConvertView().findViewById(R.id.rv_item_view);
            initOrderImgView(rvOrderImg,imgs);
        }
    }

    //刷新图片的list
    private void initOrderImgView(RecyclerView rvOrderImg, List<ZJAllHistoryOrderBean.ResultBean.ImgsBean> imgs){
        // Every call installs a new layout manager, animator and adapter on the nested
        // RecyclerView, so a recycled row cannot show the previous entry's photos, at the cost of
        // new objects on every bind.
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        // Horizontal orientation lays the photos out in one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOrderImg.setLayoutManager(layoutManager);
        rvOrderImg.setItemAnimator(new DefaultItemAnimator());
        ZJAllHistoryOrderItemAdapter adapter=new ZJAllHistoryOrderItemAdapter(rvOrderImg);
        rvOrderImg.setAdapter(adapter);
        // Data is set after setAdapter, so the newly attached adapter draws this entry's beans.
        adapter.setData(imgs);
    }
}
