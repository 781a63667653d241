/*
 * Feeds goods result beans to a DefaultAdapter. Every view type inflates item_goodslist and is
 * bound by a ZJGoodsResultHolder, so the list shows a single row style.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.view.View;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJGoodsResultBean;
import com.welnonia.mvp.ui.holder.ZJGoodsResultHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class ZJGoodsResultAdapter  extends DefaultAdapter<ZJGoodsResultBean.ResultBean> {

    public ZJGoodsResultAdapter(List<ZJGoodsResultBean.ResultBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ZJGoodsResultBean.ResultBean> getHolder(View v, int viewType) {
        return new ZJGoodsResultHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The viewType argument is ignored.
        return R.layout.item_goodslist;
    }
}
