/*
 * Supplies ZJTabDiscoverBean.ResultBean items to the DefaultAdapter base. getLayoutId returns
 * item_recommend_goods for every view type, and getHolder hands each inflated row to a
 * ZJTabDiscoverCommendHolder, which fills it.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.view.View;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBean;
import com.welnonia.mvp.ui.holder.ZJTabDiscoverCommendHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class ZJTabDiscoverCommendAdapter extends DefaultAdapter<ZJTabDiscoverBean.ResultBean> {
    public ZJTabDiscoverCommendAdapter(List<ZJTabDiscoverBean.ResultBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ZJTabDiscoverBean.ResultBean> getHolder(View v, int viewType) {
        // The viewType argument is ignored, so all rows share one holder type.
        return new ZJTabDiscoverCommendHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recommend_goods;
    }
}
