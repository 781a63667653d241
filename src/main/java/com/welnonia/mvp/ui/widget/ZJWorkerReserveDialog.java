/*
 * Confirmation dialog built on the flyco BaseDialog. The caller sets the message, confirm label
 * and listener, then shows it. onCreateView inflates the layout, sets the width scale to 0.8, adds
 * a zoom-in enter animation and fills in the texts. setUiBeforShow wires the close and cancel
 * views to dismiss the dialog, and the confirm view to call the listener and then dismiss. The
 * texts are applied only in onCreateView, so the setters must be called before the view is created
 * to have any effect.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnonia.R;
import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class ZJWorkerReserveDialog extends BaseDialog<ZJWorkerReserveDialog> {
    private OnConfirmListener onConfirmListener;
    private ImageView imgClose;
    private TextView tvReserve;
    private TextView tvMsg;
    private TextView tvCancel;
    private String strMsg;
    /**
     * Default confirm label; a null or empty value keeps whatever text the layout gives
     * tv_reserve.
     */
    private String strConfirm = "预约";

    public ZJWorkerReserveDialog(Context context) {
        super(context);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Read only in onCreateView; calling this later does not update a view that already exists.
     */
    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public void setStrConfirm(String strConfirm) {
        this.strConfirm = strConfirm;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        showAnim(new ZoomInEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_worker_reserve, null);
        imgClose = (ImageView) inflate.findViewById(R.id.img_close);
        tvReserve = (TextView) inflate.findViewById(R.id.tv_reserve);
        tvMsg = (TextView) inflate.findViewById(R.id.tv_msg);
        tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        tvMsg.setText(strMsg);
        if (!TextUtils.isEmpty(strConfirm)) {
            tvReserve.setText(strConfirm);
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the confirm view runs it first and closes the dialog
                // either way.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }


    /**
     * Single callback fired when the confirm view is tapped.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

}
