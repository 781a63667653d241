/*
 * Builds a bottom sheet of three centred rows in code: the phone line, the call action and cancel.
 * Every close goes through one dismiss listener. A call tap therefore gives onCall and then
 * onDismiss, while cancel, back or any other close gives onDismiss only.
 */
package com.welnonia.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnonia.R;
import com.welnonia.app.config.Contants;

/**
 * Bottom sheet offering to call customer service. "呼叫客服" reports onCall and then closes; every
 * close reports onDismiss.
 */
public class ZJCustomServiceDialog extends Dialog {
    private final TextView tvPhone;
    private OnCallListener onCallListener;

    public interface OnCallListener {
        void onCall();

        void onDismiss();
    }

    public ZJCustomServiceDialog(Context context) {
        super(context, R.style.TransparentDialog);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        tvPhone = new TextView(context);
        TextView tvCall = new TextView(context);
        tvCall.setText("呼叫客服");
        tvCall.setTextColor(0xFF0E83FE);
        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        // Applies shared styling to all three rows and adds them in this order, top to bottom.
        for (TextView tv : new TextView[]{tvPhone, tvCall, tvCancel}) {
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            root.addView(tv);
        }
        tvCall.setOnClickListener(v -> {
            if (onCallListener != null) onCallListener.onCall();
            dismiss();
        });
        tvCancel.setOnClickListener(v -> dismiss());
        // Setting another dismiss listener on this dialog would replace this one and end the
        // onDismiss reports.
        setOnDismissListener(d -> {
            if (onCallListener != null) onCallListener.onDismiss();
        });
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnCallListener(OnCallListener onCallListener) {
        this.onCallListener = onCallListener;
    }

    @Override
    public void show() {
        // Read on every show, so a phone number loaded after construction still appears; a null
        // number leaves just the label.
        tvPhone.setText("客服电话：" + (Contants.CUSTOMPHONE == null ? "" : Contants.CUSTOMPHONE));
        super.show();
    }
}
