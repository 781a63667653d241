/*
 * Binds search filter groups, ZJGoodsSearchBean results, into rows made of a title, an expand or
 * collapse bar and a TagFlowLayout of option tags. The bean carries the view state: isAllCliclk
 * holds whether the row is expanded, and isClear asks for its selection to be emptied. When the
 * user picks tags, the chosen positions become attr_id values handed to OnAttrSelectListener.
 * "attr" groups report through onAttrSelect with the row position, and "brand" groups through
 * onBrandSelect.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJGoodsSearchBean;
import com.welnonia.mvp.ui.util.DensityUtil;
import com.welnonia.mvp.ui.widget.flowlayout.FlowLayout;
import com.welnonia.mvp.ui.widget.flowlayout.TagAdapter;
import com.welnonia.mvp.ui.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZJGoodsSearchFilterAdapter extends BGARecyclerViewAdapter<ZJGoodsSearchBean.ResultBean> {

    /**
     * Optional; with no listener set, selections change only the tags on screen.
     */
    private OnAttrSelectListener onAttrSelectListener;

    public void setOnAttrSelectListener(OnAttrSelectListener onAttrSelectListener) {
        this.onAttrSelectListener = onAttrSelectListener;
    }

    public ZJGoodsSearchFilterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_filerlist);
    }

    /**
     * Called for each bind, including that of a recycled row, so every listener and adapter here
     * is replaced and closes over the current bean and position. The steps run in this order
     * because the clear step reads the adapter set just before it.
     */
    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, final ZJGoodsSearchBean.ResultBean moment) {
        if (!TextUtils.isEmpty(moment.getValue())) {
            helper.setText(R.id.tv_filername, moment.getValue());
        } else {
            helper.setText(R.id.tv_filername, "");
        }
        LinearLayout ll_all = helper.getView(R.id.ll_all);
        final ImageView img_all = helper.getImageView(R.id.img_all);
        final TagFlowLayout tag_filer = helper.getView(R.id.tag_filer);
        helper.setItemChildClickListener(R.id.ll_all);
        img_all.setImageResource(moment.isAllCliclk() ? R.drawable.icon_gray_up : R.drawable.icon_gray_down);
        // Every bind draws the row to match its flag: expanded with the up arrow, or collapsed at
        // 45dp with the down arrow. The click handler later reuses this same LayoutParams object.
        final ViewGroup.LayoutParams layoutParams = tag_filer.getLayoutParams();
        layoutParams.height = moment.isAllCliclk() ? ViewGroup.LayoutParams.WRAP_CONTENT : DensityUtil.dip2px(mContext, 45);
        tag_filer.setLayoutParams(layoutParams);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // False means collapsed, so the row opens to WRAP_CONTENT with the up arrow. True
                // means open, so it closes to 45dp with the down arrow. The flag is only flipped
                // afterwards, and keeping it in the bean lets a later bind redraw the same state.
                if (!moment.isAllCliclk()) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tag_filer.setLayoutParams(layoutParams);
                    img_all.setImageResource(R.drawable.icon_gray_up);
                } else {
                    layoutParams.height = DensityUtil.dip2px(mContext, 45);
                    tag_filer.setLayoutParams(layoutParams);
                    img_all.setImageResource(R.drawable.icon_gray_down);
                }

                moment.setAllCliclk(!moment.isAllCliclk());
            }
        });
        // Kept final for the select listener, which looks up options by selected position in this
        // same list.
        final List<ZJGoodsSearchBean.ResultBean.OptionsBean> list = moment.getOptions();
        // A group with at least one option gets an adapter of its options; any other group gets an empty one.
        if (list != null && list.size() > 0) {
            tag_filer.setAdapter(new TagAdapter<ZJGoodsSearchBean.ResultBean.OptionsBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, ZJGoodsSearchBean.ResultBean.OptionsBean appBean) {
                    // Not attached to a parent on inflate; the tag's layout params are replaced
                    // just below.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_selector_filer, tag_filer, false);
                    String value = appBean.getValue();
                    TextView textView = view.findViewById(R.id.tv_select);
                    if (!TextUtils.isEmpty(value)) {
                        // Values shorter than four characters, such as a two-letter size, sit in a
                        // fixed 70dp wide, 35dp tall tag with only 4dp vertical padding. A value
                        // of four or more characters wraps its width and adds 8dp padding on each
                        // side. Every tag gets a 15dp right margin and a 10dp bottom margin.
                        if (value.length() < 4) {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 70), DensityUtil.dip2px(mContext, 35));
                            linearParams.rightMargin = DensityUtil.dip2px(mContext, 15);
                            linearParams.bottomMargin = DensityUtil.dip2px(mContext, 10);
                            textView.setLayoutParams(linearParams);
                            textView.setPadding(0, DensityUtil.dip2px(mContext, 4), 0, DensityUtil.dip2px(mContext, 4));
                        } else {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(mContext, 35));
                            linearParams.rightMargin = DensityUtil.dip2px(mContext, 15);
                            linearParams.bottomMargin = DensityUtil.dip2px(mContext, 10);
                            textView.setLayoutParams(linearParams);
                            textView.setPadding(DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 4));
                        }
                        textView.setText(value);
                    } else {
                        textView.setText("");
                    }
                    return view;
                }
            });
        } else {
            tag_filer.setAdapter(new TagAdapter<ZJGoodsSearchBean.ResultBean.OptionsBean>(new ArrayList<ZJGoodsSearchBean.ResultBean.OptionsBean>()) {
                @Override
                public View getView(FlowLayout parent, int position, ZJGoodsSearchBean.ResultBean.OptionsBean appBean) {
                    return null;
                }
            });
        }
        // A clear request resets the selection to an empty set. This needs an adapter, which every
        // group has.
        if (moment.isClear()) {
            // isClear is left as it is here, so each bind while it is true clears the selection
            // once more.
            if (tag_filer != null && tag_filer.getAdapter() != null) {
                tag_filer.getAdapter().setSelectedList(new HashSet<Integer>());
            }
        }
        tag_filer.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Either type maps each selected position to that option's getAttr_id(), in the
                // set's iteration order. For example, positions {1, 3} give the ids of options 1
                // and 3. An attr group reports them with its row position, a brand group without
                // it, and any other type is ignored.
                if ("attr".equals(moment.getType())) {
                    ArrayList<Integer> selectAttr = new ArrayList<>();
                    for (Integer pos : selectPosSet) {
                        selectAttr.add(list.get(pos).getAttr_id());
                    }
                    if (onAttrSelectListener != null) {
                        onAttrSelectListener.onAttrSelect(selectAttr, position);
                    }
                } else if ("brand".equals(moment.getType())) {
                    ArrayList<Integer> selectBrand = new ArrayList<>();
                    for (Integer pos : selectPosSet) {
                        selectBrand.add(list.get(pos).getAttr_id());
                    }
                    if (onAttrSelectListener != null) {
                        onAttrSelectListener.onBrandSelect(selectBrand);
                    }
                }

            }
        });

    }

    /**
     * Receives, after each selection change in a group, the ids of all options then selected
     * there.
     */
    public interface OnAttrSelectListener {
        void onAttrSelect(List<Integer> attrIds, int pos);

        void onBrandSelect(List<Integer> brandIds);
    }

}
