/*
 * Binds State.ChildBeanX entries to a RecyclerView through the BGA adapter base, inflating
 * item_selector_district for each row and writing the entry's name into its tv_district text view.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.ralrifen.bean.State;

public class ZJSearchCityAdapter extends BGARecyclerViewAdapter<State.ChildBeanX> {

    public ZJSearchCityAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_selector_district);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, State.ChildBeanX model) {
        helper.setText(R.id.tv_district, model.getName());
    }

}
