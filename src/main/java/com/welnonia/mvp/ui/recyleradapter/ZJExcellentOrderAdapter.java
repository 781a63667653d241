/*
 * Holds excellent-order rows in the item_excellent_order layout. It also provides a helper that
 * shows a list of photo strings in a three-column grid inside a nested RecyclerView, backed by a
 * ZJAllHistoryOrderItem2Adapter.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJExcellentOrderBean;

import java.util.List;

public class ZJExcellentOrderAdapter extends BGARecyclerViewAdapter<ZJExcellentOrderBean.ResultBean> {

    public ZJExcellentOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_excellent_order);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJExcellentOrderBean.ResultBean model) {
    }

    /**
     * Sets the layout manager and animator before attaching the adapter, then passes the list to
     * the adapter with setData. Each call builds a new adapter, which replaces any earlier one.
     */
    private void initOrderImgView(RecyclerView rvOrderImg, List<String> photos) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvOrderImg.setLayoutManager(layoutManager);
        rvOrderImg.setItemAnimator(new DefaultItemAnimator());
        ZJAllHistoryOrderItem2Adapter adapter = new ZJAllHistoryOrderItem2Adapter(rvOrderImg);
        rvOrderImg.setAdapter(adapter);
        adapter.setData(photos);
    }
}
