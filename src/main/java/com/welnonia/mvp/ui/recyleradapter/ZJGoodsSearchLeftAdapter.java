/*
 * Lists brands in a column and marks the clicked row as selected through its bean's selectFlag.
 * The flag of the row held in tempPosition is cleared at the same time. After that the whole list
 * is redrawn, the new item and its position are reported to OnItemClickListener, and tempPosition
 * moves to the clicked row.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJGoodsSearchResultBean;

public class ZJGoodsSearchLeftAdapter extends BGARecyclerViewAdapter<ZJGoodsSearchResultBean.ResultBean> {

    /**
     * Index of the currently selected row. It starts at 0, so the first row is the one whose flag
     * is cleared on the first click elsewhere.
     */
    private int tempPosition = 0;
    private OnItemClickListener onItemClickListener;

    public ZJGoodsSearchLeftAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_brand_goods_left);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final ZJGoodsSearchResultBean.ResultBean brandType) {
        // Null items get no styling, text or click listener.
        if (brandType != null) {
            if (position == 0) {
                helper.setTextSizeSp(R.id.tv_brand_type, 15);
            } else {
                helper.setTextSizeSp(R.id.tv_brand_type, 13);
            }
            // Colours follow the bean flag, not tempPosition, so the data decides how each
            // recycled row looks.
            if (brandType.isSelectFlag()) {
                helper.setBackgroundColor(R.id.tv_brand_type, mContext.getResources().getColor(R.color.main_color));
                helper.setTextColor(R.id.tv_brand_type, mContext.getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundColor(R.id.tv_brand_type, mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_brand_type, mContext.getResources().getColor(R.color.tv_text_color));
            }
            String brand_name = brandType.getBrand_name();
            if (!TextUtils.isEmpty(brand_name)) {
                helper.setText(R.id.tv_brand_type, brand_name);
            }

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the already selected row does nothing. For example, with
                    // tempPosition 0, a click on row 3 sets row 3's flag and clears row 0's. It
                    // then redraws every row, reports (item, 3) and stores 3. A second click on
                    // row 3 is ignored.
                    if (tempPosition != position) {
                        brandType.setSelectFlag(true);
                        getData().get(tempPosition).setSelectFlag(false);
                        notifyDataSetChanged();

                        if (onItemClickListener != null) {
                            onItemClickListener.itemClick(brandType, position);
                        }
                        tempPosition = position;
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void itemClick(ZJGoodsSearchResultBean.ResultBean item, int pos);
    }
}
