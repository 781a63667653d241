/*
 * Feeds State.ChildBeanX entries to the indexlib CommonAdapter, which inflates whatever layout id
 * the caller passes; convert writes each entry's name into tvCity, so that layout must contain
 * that id.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Context;

import com.welnonia.R;
import com.mcxtzhang.indexlib.utils.CommonAdapter;
import com.mcxtzhang.indexlib.utils.ViewHolder;
import com.ralrifen.bean.State;

import java.util.List;

public class ZJSelectorCityAdapter extends CommonAdapter<State.ChildBeanX> {

    public ZJSelectorCityAdapter(Context context, int layoutId, List<State.ChildBeanX> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, State.ChildBeanX childBeanX) {
        holder.setText(R.id.tvCity, childBeanX.getName());
    }
}
