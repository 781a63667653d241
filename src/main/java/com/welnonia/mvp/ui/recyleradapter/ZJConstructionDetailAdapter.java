/*
 * Chooses one of two holders and layouts for each construction-detail entry from the entry's type:
 * type 1 gets the pure-text holder and layout, and type 2 gets the holder with photos.
 * getItemViewType turns the type into a view type, and getHolder and getLayoutId both branch on
 * that value, so the three methods must keep using the same constants.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.view.View;

import com.welnonia.R;
import com.welnonia.mvp.model.RespBean.ZJConstructionDetailResBean;
import com.welnonia.mvp.ui.holder.ZJConstructionDetailHolder;
import com.welnonia.mvp.ui.holder.ZJConstructionDetailPureTextHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class ZJConstructionDetailAdapter extends DefaultAdapter<ZJConstructionDetailResBean> {

    public static final int VIEW_TYPE_PURE_TEXT = 1;    //纯文本
    public static final int VIEW_TYPE_HAS_PHOTO = 2;    //有图片

    public ZJConstructionDetailAdapter(List<ZJConstructionDetailResBean> infos) {
        super(infos);
    }

    @Override
    public int getItemViewType(int position) {
        // Types other than 1 or 2 fall back to the base adapter's view type.
        return mInfos.get(position).getType() == 1 ? VIEW_TYPE_PURE_TEXT : mInfos.get(position).getType() == 2 ? VIEW_TYPE_HAS_PHOTO : super.getItemViewType(position);
    }

    @Override
    public BaseHolder<ZJConstructionDetailResBean> getHolder(View v, int viewType) {
        BaseHolder<ZJConstructionDetailResBean> ret = null;
        if(viewType == VIEW_TYPE_PURE_TEXT) {
            ret = new ZJConstructionDetailPureTextHolder(v);
        } else if(viewType == VIEW_TYPE_HAS_PHOTO) {
            ret = new ZJConstructionDetailHolder(v);
        }

        return ret;
    }

    @Override
    public int getLayoutId(int viewType) {
        int ret = 0;
        if(viewType == VIEW_TYPE_PURE_TEXT) {
            ret = R.layout.item_construction_detail_pure_text;
        } else if(viewType == VIEW_TYPE_HAS_PHOTO) {
            ret = R.layout.item_construction_detail;
        }
        return ret;
    }
}
