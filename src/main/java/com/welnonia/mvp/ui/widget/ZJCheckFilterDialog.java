/*
 * Builds a full-width bottom sheet in code with a title, a list and a cancel row, half the screen
 * tall. setDatas keeps two parallel lists: the beans in datas and their text in the ArrayAdapter.
 * Because of that, a tapped list position indexes straight back to its bean.
 */
package com.welnonia.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJCancleResonBean;

import java.util.ArrayList;
import java.util.List;

/** Bottom list of cancel reasons: tapping one reports it and closes; "取消" closes without a pick. */
public class ZJCheckFilterDialog extends Dialog {
    private final TextView tvTitle;
    /**
     * Must match the adapter's items in length and order; only setDatas changes either one.
     */
    private final List<ZJCancleResonBean.ResultBean> datas = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private OnWorkerFilterListener onWorkerFilterListener;

    public interface OnWorkerFilterListener {
        void onWorkerFilter(ZJCancleResonBean.ResultBean result);
    }

    public ZJCheckFilterDialog(Context context) {
        super(context, R.style.TransparentDialog);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, pad);
        tvTitle.setTextColor(0xFF333333);
        root.addView(tvTitle);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Reports first and then closes, so the listener runs while the dialog is still
            // showing.
            if (onWorkerFilterListener != null) onWorkerFilterListener.onWorkerFilter(datas.get(position));
            dismiss();
        });
        // Height 0 with weight 1 lets the list take whatever space the title and cancel row leave.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setPadding(pad, pad, pad, pad);
        tvCancel.setOnClickListener(v -> dismiss());
        root.addView(tvCancel);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        // Half the screen height in pixels, whatever the number of items.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 2);
    }

    public void setOnWorkerFilterListener(OnWorkerFilterListener onWorkerFilterListener) {
        this.onWorkerFilterListener = onWorkerFilterListener;
    }

    public void setStrTitle(String title) {
        tvTitle.setText(title);
    }

    public void setDatas(List<ZJCancleResonBean.ResultBean> list) {
        datas.clear();
        adapter.clear();
        // A null list leaves both lists emptied, showing no rows.
        if (list == null) return;
        datas.addAll(list);
        for (ZJCancleResonBean.ResultBean bean : list) adapter.add(bean.getText());
    }
}
