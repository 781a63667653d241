/*
 * A bottom-sheet single-choice list. setDatas loads the filter items and records the index of the
 * first checked one, tapping a row moves the check to it, and OK reports the first checked item to
 * OnWorkerFilter2Listener before dismissing. The checked state lives in each bean's ischeck flag,
 * and preposition holds the checked row's index so the previous check can be cleared. setStrTitle
 * and setDatas use the views and adapter created in onCreateView, so the view must be built first.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.List;

public class ZJWorkerFilter2Dialog extends BottomBaseDialog<ZJWorkerFilterDialog> {
    private WorkerFilter2Adapter adapter = null;
    /**
     * Optional; without it, OK only dismisses.
     */
    OnWorkerFilter2Listener onWorkerFilter2Listener = null;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * The index of the checked row, or -1 when no row is checked.
     */
    int preposition = -1;


    public ZJWorkerFilter2Dialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        flag = true;
        View inflate = View.inflate(mContext, R.layout.dialog_check_filter, null);
        // Binding has to come before the recycler setup below, because recyclerView is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, inflate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new WorkerFilter2Adapter(recyclerView);
        recyclerView.setAdapter(adapter);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWorkerFilter2Listener != null) {
                    // Picks the first bean whose ischeck is true; if none is checked the listener
                    // is not called, but the dialog still closes.
                    List<ZJAllWorkerFilter.ResultBean> datas = adapter.getData();
                    ZJAllWorkerFilter.ResultBean mbean = null;
                    for (ZJAllWorkerFilter.ResultBean bean : datas) {
                        if (bean.ischeck()) {
                            mbean = bean;
                            break;
                        }
                    }
                    if (mbean != null) {
                        onWorkerFilter2Listener.onWorkerFilter(mbean);

                    }
                }
                dismiss();
            }
        });
    }

    public void setStrTitle(String strTitle) {
        tvTitle.setText(strTitle);
    }

    public void setDatas(List<ZJAllWorkerFilter.ResultBean> datas) {
        // A null or empty list is ignored, and the previous rows and preposition stay.
        if (datas != null && datas.size() > 0) {
            preposition = -1;
            // For example, checked flags false, false, true give preposition 2, and all false
            // leave it at -1.
            for (int i = 0; i < datas.size(); i++) {
                ZJAllWorkerFilter.ResultBean bean = datas.get(i);
                if (bean.ischeck()) {
                    preposition = i;
                    break;
                }
            }
            adapter.setData(datas);
        }
    }

    public void setOnWorkerFilter2Listener(OnWorkerFilter2Listener onWorkerFilter2Listener) {
        this.onWorkerFilter2Listener = onWorkerFilter2Listener;
    }

    public interface OnWorkerFilter2Listener {
        void onWorkerFilter(ZJAllWorkerFilter.ResultBean resultBean);
    }

    /**
     * An adapter over the beans passed to setDatas; its rows and click handlers read and change
     * the outer preposition.
     */
    private class WorkerFilter2Adapter extends BGARecyclerViewAdapter<ZJAllWorkerFilter.ResultBean> {

        public WorkerFilter2Adapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_check_filter);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, ZJAllWorkerFilter.ResultBean bean) {
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getName())) {
                    helper.setText(R.id.tv_content, bean.getName());
                } else {
                    helper.setText(R.id.tv_content, "");
                }
                ImageView img = helper.getImageView(R.id.im_select);
                // A checked row gets #ff9d00 text and a visible im_select image; other rows get
                // #bdbcbc text with the image hidden.
                if (bean.ischeck()) {
                    helper.getTextView(R.id.tv_content).setTextColor(Color.parseColor("#ff9d00"));
                    img.setVisibility(View.VISIBLE);
                } else {
                    helper.getTextView(R.id.tv_content).setTextColor(Color.parseColor("#bdbcbc"));
                    img.setVisibility(View.GONE);
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a new row unchecks the previously checked bean by index and
                        // checks this one. For example, with preposition 2, tapping row 0 clears
                        // row 2, checks row 0 and sets preposition to 0. Tapping the checked row
                        // again changes nothing, and the list redraws either way.
                        if (preposition != position) {
                            if (preposition != -1) {
                                adapter.getData().get(preposition).setIscheck(false);
                            }
                            bean.setIscheck(true);
                            preposition = position;
                        }
                        notifyDataSetChangedWrapper();
                    }
                });
            }
        }
    }
}
