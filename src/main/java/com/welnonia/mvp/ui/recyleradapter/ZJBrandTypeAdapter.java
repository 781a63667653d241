/*
 * Shows brand types as a single-selection list in item_brand_goods_left rows: the selected row
 * gets a main_color background with white text, the others a white background with tv_text_color
 * text. Selection lives in each item's selectFlag, while tempPosition holds the index last
 * selected by a tap. Tapping a different row moves the flag, redraws the whole list and then
 * reports the item and position to an optional OnItemClickListener.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJBrandTypeBean;

public class ZJBrandTypeAdapter extends BGARecyclerViewAdapter<ZJBrandTypeBean.ResultBean> {

    /**
     * Index of the item whose selectFlag is cleared on the next tap; it starts at 0 and changes
     * after each new selection.
     */
    private int tempPosition=0;
    public ZJBrandTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_brand_goods_left);
    }

    /**
     * Optional; when null, a tap still moves the selection but no callback runs.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        /**
         * Receives the newly selected item and its adapter position.
         */
        void itemClick(ZJBrandTypeBean.ResultBean result,int position);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final ZJBrandTypeBean.ResultBean brandType) {
        if (brandType!=null){
            // Colors are set in both branches because rows are recycled.
            if (brandType.isSelectFlag()){
                helper.setBackgroundColor(R.id.tv_brand_type,mContext.getResources().getColor(R.color.main_color));
                helper.setTextColor(R.id.tv_brand_type,mContext.getResources().getColor(R.color.white));
            }else{
                helper.setBackgroundColor(R.id.tv_brand_type,mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_brand_type,mContext.getResources().getColor(R.color.tv_text_color));
            }
            //brand_name
            if (!TextUtils.isEmpty(brandType.getBrand_name())){
                helper.setText(R.id.tv_brand_type,brandType.getBrand_name());
            }
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the selected row does nothing; e.g. with row 0 selected, tapping row
                    // 2 sets row 2's flag, clears row 0's, refreshes every row and stores 2.
                    if (tempPosition!=position){
                        brandType.setSelectFlag(true);
                        getData().get(tempPosition).setSelectFlag(false);
                        // Rebinding every row redraws both the old and the new selection.
                        notifyDataSetChanged();
                        if (onItemClickListener!=null){
                            onItemClickListener.itemClick(brandType,position);
                        }
                        // tempPosition is updated after the callback, so the listener runs while
                        // the old index is still stored.
                        tempPosition=position;
                    }
                }
            });
        }
    }
}
