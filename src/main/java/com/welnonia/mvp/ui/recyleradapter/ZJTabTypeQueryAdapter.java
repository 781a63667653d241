/*
 * Drives a left-hand category list with a single highlighted entry, whose index is held in
 * tempPosition. Each row is coloured by its bean's selectFlag. Tapping a different row moves the
 * flag from the old index to the new one, redraws the list, reports the choice to the optional
 * OnItemClickListener and then stores the new index. clear() empties the data and resets the index
 * to 0.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabTypeQueryBean;

public class ZJTabTypeQueryAdapter extends BGARecyclerViewAdapter<ZJTabTypeQueryBean.ResultBean> {

    /**
     * Index in mData of the selected item; it starts at 0, so the first item is treated as
     * selected until another is tapped.
     */
    private int tempPosition = 0;
    private OnItemClickListener itemClickListener;

    public ZJTabTypeQueryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_type_query_left);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJTabTypeQueryBean.ResultBean typeName) {

        if (typeName!=null){
            if (typeName.isSelectFlag()){ //选中
                helper.setBackgroundColor(R.id.tv_type_name, mContext.getResources().getColor(R.color.activity_bg));
                helper.setTextColor(R.id.tv_type_name,mContext.getResources().getColor(R.color.main_color));

            }else {
                helper.setBackgroundColor(R.id.tv_type_name, mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_type_name,mContext.getResources().getColor(R.color.tv_text_gray_color));
            }
            helper.setText(R.id.tv_type_name, typeName.getTitle());

            helper.getConvertView().setOnClickListener(v -> {
                Log.e("TAG","tempPosition="+tempPosition+";position="+position);
                // Tapping the row that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (tempPosition != position) {
                    typeName.setSelectFlag(true);
                    // This needs tempPosition to still be a valid index in mData; the old flag is
                    // cleared before the redraw so that only the tapped row is highlighted.
                    mData.get(tempPosition).setSelectFlag(false);
                    // A full refresh rebinds every row, which also re-creates the click listeners
                    // with their current positions.
                    notifyDataSetChanged();
                    if (itemClickListener!=null){
                        itemClickListener.itemClick(typeName,position);
                    }

                    //更新选中位置
                    tempPosition = position;
                }

            });

        }
    }

    public interface OnItemClickListener {
        void itemClick(ZJTabTypeQueryBean.ResultBean typeName, int position);
    }

    /**
     * Resets the selection index together with the data, so that a reload treats the first item as
     * selected again.
     */
    @Override
    public void clear() {
        super.clear();
        tempPosition = 0;
    }
}
