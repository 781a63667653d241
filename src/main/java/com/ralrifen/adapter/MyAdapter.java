package com.ralrifen.adapter;

import android.content.Context;

import com.mcxtzhang.indexlib.utils.ViewHolder;
import com.ralrifen.bean.CityBean;
import com.welnonia.R;

import java.util.List;

/** City rows of the address picker; the row layout must hold tvCity. */
public class MyAdapter extends CommonAdapter<CityBean> {
    public MyAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CityBean cityBean) {
        holder.setText(R.id.tvCity, cityBean.getName());
    }
}
