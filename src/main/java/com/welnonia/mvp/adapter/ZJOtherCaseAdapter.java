/*
 * Binds each record to a row showing its case text and a three-column grid of its photos, drawn by
 * a nested adapter. Missing text is shown as an empty string so a recycled row drops the previous
 * record's text. clear empties the current list in place and redraws.
 */
package com.welnonia.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJOtherOrderBean;
import com.welnonia.mvp.ui.recyleradapter.ZJOtherOrderItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZJOtherCaseAdapter extends BaseQuickAdapter<ZJOtherOrderBean.ResultBean, BaseViewHolder> {

    public ZJOtherCaseAdapter(@Nullable List<ZJOtherOrderBean.ResultBean> data) {
        super(R.layout.item_other_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZJOtherOrderBean.ResultBean model) {

        String comment = model.getCase_content();

        if (!TextUtils.isEmpty(comment)) {
            helper.setText(R.id.tv_detail, comment);
        } else {
            // Writing an empty string clears text from a recycled row when the case content is
            // null or empty.
            helper.setText(R.id.tv_detail, "");
        }

        List<String> imgs = model.getPhotos();

        // Found on each bind from the row's own view, so each row gets its own nested grid.
        RecyclerView rvOrderImg = helper.getConvertView().findViewById(R.id.recyclerView);

        initOrderImgView(rvOrderImg, imgs);
    }

    /**
     * Each bind replaces the row's layout manager and nested adapter with new ones, so no photos
     * carry over from a recycled row, then hands the list to the new adapter.
     */
    private void initOrderImgView(RecyclerView rvOrderImg, List<String> imgs) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvOrderImg.setLayoutManager(layoutManager);
        rvOrderImg.setNestedScrollingEnabled(false);//避免滑动冲突
        ZJOtherOrderItemAdapter adapter = new ZJOtherOrderItemAdapter(rvOrderImg);
        rvOrderImg.setAdapter(adapter);
        adapter.setData(imgs);
    }

    /**
     * Empties the adapter's current list in place and redraws every row.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
