/*
 * Shows each goods-list result in the item_goodslist layout through a ZJGoodsHolder, using the
 * same holder and layout for every view type.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.view.View;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJGoodsListBean;
import com.welnonia.mvp.ui.holder.ZJGoodsHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class ZJGoodsAdapter extends DefaultAdapter<ZJGoodsListBean.ResultBean> {

    public ZJGoodsAdapter(List<ZJGoodsListBean.ResultBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ZJGoodsListBean.ResultBean> getHolder(View v, int viewType) {
        // A new holder is made for each created view, and ZJGoodsHolder does the binding.
        return new ZJGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_goodslist;
    }
}
