/*
 * Binds each order record to a list row showing a name, service type, detail text, creation time,
 * avatar and a three-column grid of photos rendered by a nested adapter. Every field is set on
 * every bind, with empty strings or a cleared image in place of missing data. This matters because
 * rows are recycled and would otherwise keep the previous record's content. clear empties the
 * backing list in place and redraws.
 */
package com.welnonia.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welnonia.R;
import com.welnonia.app.utils.ImageUtils;
import com.welnonia.mvp.model.entity.ZJExcellentOrderBean;
import com.welnonia.mvp.ui.recyleradapter.ZJAllHistoryOrderItem2Adapter;
import com.welnonia.mvp.ui.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZJExcellCaseAdapter extends BaseQuickAdapter<ZJExcellentOrderBean.ResultBean, BaseViewHolder> {

    public ZJExcellCaseAdapter(@Nullable List<ZJExcellentOrderBean.ResultBean> data) {
        super(R.layout.item_excellent_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZJExcellentOrderBean.ResultBean model) {

        String name = model.getName();
        if (!TextUtils.isEmpty(name)) {
            // The name length picks the final argument to getStarString: for example, a
            // two-character name goes through (1, 0), while a one- or three-character name goes
            // through (1, 1).
            if (name.length() == 2) {
                helper.setText(R.id.tv_name, StringUtil.getStarString(name, 1, 0));
            } else {
                helper.setText(R.id.tv_name, StringUtil.getStarString(name, 1, 1));
            }
        } else {
            // Empty or null names fall back to this fixed placeholder instead of calling
            // getStarString.
            helper.setText(R.id.tv_name, "用*");
        }


        String rtype = model.getService_type();

        if (!TextUtils.isEmpty(rtype)) {
            helper.setText(R.id.tv_type, rtype);
        } else {
            // Setting an empty string, rather than skipping, wipes text left on a recycled row;
            // the same holds for the detail and time fields below.
            helper.setText(R.id.tv_type, "");
        }

        String detail = model.getDetail();
        if (!TextUtils.isEmpty(detail)) {
            helper.setText(R.id.tv_desp, detail);
        } else {
            helper.setText(R.id.tv_desp, "");
        }
        String created_time = model.getCreated_time();
        if (!TextUtils.isEmpty(created_time)) {
            helper.setText(R.id.tv_time, created_time);
        } else {
            helper.setText(R.id.tv_time, "");
        }


        // The literal text "null" is treated like a missing URL, and the else branch clears the
        // image so a recycled row doesn't show an earlier record's avatar.
        if (!TextUtils.isEmpty(model.getAvator()) && !"null".equals(model.getAvator())) {
            ImageUtils.showImg((ImageView) helper.getView(R.id.iv_avatar), model.getAvator());
        } else {
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageDrawable(null);
        }

        List<String> photos = model.getPhotos();

        // Looked up on each bind from the row's own view, so every row drives its own nested grid.
        RecyclerView rvOrderImg = helper.getConvertView().findViewById(R.id.rv_item_view);

        initOrderImgView(rvOrderImg, photos);
    }

    /**
     * Every bind installs a new three-column layout manager and a new nested adapter on the row's
     * RecyclerView, replacing whatever a recycled row held, then passes the photo list to that
     * adapter.
     */
    private void initOrderImgView(RecyclerView rvOrderImg, List<String> photos) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvOrderImg.setLayoutManager(layoutManager);
        rvOrderImg.setNestedScrollingEnabled(false);//避免滑动冲突
        ZJAllHistoryOrderItem2Adapter adapter = new ZJAllHistoryOrderItem2Adapter(rvOrderImg);
        rvOrderImg.setAdapter(adapter);
        adapter.setData(photos);
    }

    /**
     * Empties the adapter's current list in place and redraws every row.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
