/*
 * Adapts a list of ZJPayItemBean to item_pay_type rows on the DefaultAdapter base. It supplies the
 * row layout and a ZJPayItemHolder, and the holder does the binding.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.view.View;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJPayItemBean;
import com.welnonia.mvp.ui.holder.ZJPayItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class ZJPayItemAdapter extends DefaultAdapter<ZJPayItemBean> {

    public ZJPayItemAdapter(List<ZJPayItemBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ZJPayItemBean> getHolder(View v, int viewType) {
        return new ZJPayItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pay_type;
    }

}
