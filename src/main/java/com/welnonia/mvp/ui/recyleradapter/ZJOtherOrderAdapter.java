/*
 * Binds order entries to item_other_order rows, showing the case text and a three-column grid of
 * photos. Every bind gives the row's nested RecyclerView a new ZJOtherOrderItemAdapter, so the
 * grid always reflects the entry just bound.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJOtherOrderBean;

import java.util.List;

public class ZJOtherOrderAdapter extends BGARecyclerViewAdapter<ZJOtherOrderBean.ResultBean> {

    public ZJOtherOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_other_order);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final ZJOtherOrderBean.ResultBean model) {
        if (model != null) {

            String comment=model.getCase_content();
            if (!TextUtils.isEmpty(comment)) {
                helper.setText(R.id.tv_detail,comment);
            }else{
                // Empty text is written so a recycled row does not keep the previous entry's text.
                helper.setText(R.id.tv_detail, "");
            }

            // The grid is rebuilt even when getPhotos() is null or empty, and the list is passed
            // to setData unchanged.
            List<String> imgs=model.getPhotos();
            RecyclerView rvOrderImg = helper.getConvertView().findViewById(R.id.recyclerView);
            initOrderImgView(rvOrderImg,imgs);
        }
    }

    private void initOrderImgView(RecyclerView rvOrderImg, List<String> imgs) {
        // Three columns, so six photos fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvOrderImg.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer list keeps scrolling while the user drags over the
        // grid.
        rvOrderImg.setNestedScrollingEnabled(false);
        ZJOtherOrderItemAdapter adapter = new ZJOtherOrderItemAdapter(rvOrderImg);
        rvOrderImg.setAdapter(adapter);
        adapter.setData(imgs);
    }



}
