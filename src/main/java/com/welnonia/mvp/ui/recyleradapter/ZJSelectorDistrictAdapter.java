/*
 * Shows State.ChildBeanX.ChildBean entries in a RecyclerView via the BGA adapter base, reusing the
 * item_selector_district row that ZJSearchCityAdapter inflates and writing each entry's name into
 * tv_district.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.ralrifen.bean.State;

public class ZJSelectorDistrictAdapter extends BGARecyclerViewAdapter<State.ChildBeanX.ChildBean> {

    public ZJSelectorDistrictAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_selector_district);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, State.ChildBeanX.ChildBean model) {
        // The row shows only the name; no click handling is wired here.
        helper.setText(R.id.tv_district, model.getName());
    }


}
