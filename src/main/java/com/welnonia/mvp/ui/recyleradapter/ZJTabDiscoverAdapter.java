/*
 * Supplies ZJTabDiscoverBoutiqueBean.ResultBean items to the DefaultAdapter base. getLayoutId
 * picks item_boutique for every view type, and getHolder wraps each inflated row in a
 * ZJTabDiscoverHolder, which does the actual binding.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.view.View;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBoutiqueBean;
import com.welnonia.mvp.ui.holder.ZJTabDiscoverHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class ZJTabDiscoverAdapter extends DefaultAdapter<ZJTabDiscoverBoutiqueBean.ResultBean> {
    public ZJTabDiscoverAdapter(List<ZJTabDiscoverBoutiqueBean.ResultBean> infos) {
        super(infos);
    }
    @Override
    public BaseHolder<ZJTabDiscoverBoutiqueBean.ResultBean> getHolder(View v, int viewType) {
        // A new holder is created per inflated view, not per item.
        return new ZJTabDiscoverHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_boutique;
    }
}
