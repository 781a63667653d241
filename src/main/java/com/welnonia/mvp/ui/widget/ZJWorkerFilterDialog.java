/*
 * A bottom-sheet list of filter items where tapping a row reports that row's position and bean to
 * OnWorkerFilterListener and closes the dialog. There is no confirm step, and cancel only
 * dismisses. setStrTitle and setDatas rely on the title view and adapter created in onCreateView,
 * so the view must be built first.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.List;

public class ZJWorkerFilterDialog extends BottomBaseDialog<ZJWorkerFilterDialog> {
    private WorkerOrAreaAdapter adapter;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Optional; without it, a row tap just dismisses.
     */
    private OnWorkerFilterListener onWorkerFilterListener;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    public void setOnWorkerFilterListener(OnWorkerFilterListener onWorkerFilterListener) {
        this.onWorkerFilterListener = onWorkerFilterListener;
    }

    public ZJWorkerFilterDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        flag = true;
        View inflate = View.inflate(mContext, R.layout.dialog_worker_filter, null);
        // This has to run before the recycler setup, which would otherwise hit a null
        // recyclerView.
        ButterKnife.bind(this, inflate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new WorkerOrAreaAdapter(recyclerView);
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
    }

    public void setStrTitle(String strTitle) {
        tvTitle.setText(strTitle);
    }

    public void setDatas(List<ZJAllWorkerFilter.ResultBean> datas) {
        // A null or empty list is ignored, so the previously shown rows stay.
        if (datas != null && datas.size() > 0) {
            adapter.setData(datas);
        }
    }

    /**
     * Rows show each bean's name. The click handler is set anew each time a row is filled, so a
     * recycled row view reports the position it was last filled with.
     */
    private class WorkerOrAreaAdapter extends BGARecyclerViewAdapter<ZJAllWorkerFilter.ResultBean> {
        public WorkerOrAreaAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_worker_filter);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, ZJAllWorkerFilter.ResultBean bean) {
            if (bean != null) {
                // A blank name clears whatever text the row view already holds.
                if (!TextUtils.isEmpty(bean.getName())) {
                    helper.setText(R.id.tv_content, bean.getName());
                } else {
                    helper.setText(R.id.tv_content, "");
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onWorkerFilterListener != null){
                            // The bean is read from the adapter's data at the captured position,
                            // so it matches the tapped row as long as the list has not changed
                            // since the row was filled.
                            onWorkerFilterListener.onWorkerFilter(position, getData().get(position));
                        }
                        // Dismisses after notifying, whether or not a listener is set.
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * position is the index in the list passed to setDatas.
     */
    public interface OnWorkerFilterListener{
        void onWorkerFilter(int position, ZJAllWorkerFilter.ResultBean bean);
    }
}
