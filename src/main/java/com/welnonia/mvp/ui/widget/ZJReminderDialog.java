/*
 * A reminder dialog that shows one message with close and confirm buttons. The message is applied
 * only while onCreateView builds the view, so setStrMsg has to come before that. Confirm notifies
 * the listener and then dismisses, while close dismisses without notifying.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnonia.R;
import com.welnonia.mvp.ui.util.KeywordUtil;
import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class ZJReminderDialog extends BaseDialog<ZJReminderDialog> {
    private ImageView imgClose;
    private TextView tvMsg;
    private TextView tvConfirm;
    /**
     * Optional; only the confirm button uses it.
     */
    private OnClickDismissListener onClickDismissListener;
    private String strMsg;

    public void setOnClickDismissListener(OnClickDismissListener onClickDismissListener) {
        this.onClickDismissListener = onClickDismissListener;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public ZJReminderDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        showAnim(new ZoomInEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_line_remit, null);
        imgClose = inflate.findViewById(R.id.img_close);
        tvMsg = inflate.findViewById(R.id.tv_msg);
        tvConfirm = inflate.findViewById(R.id.tv_confirm);
        // A null or empty message leaves the layout's own text in the view.
        if (!TextUtils.isEmpty(strMsg)) {
            // Keywords are tested in order and only the first match is styled, so a message
            // containing both 3-5 and the second keyword gets only 3-5 passed on.
            if (strMsg.contains("3-5")) {
                // KeywordUtil.matcherSearchTitle builds the SpannableString from red, the whole
                // message and the keyword.
                SpannableString sb = KeywordUtil.matcherSearchTitle(Color.parseColor("#ff0000"), strMsg, "3-5");
                tvMsg.setText(sb);
            } else if (strMsg.contains("555-0100-0199")) {
                SpannableString sb = KeywordUtil.matcherSearchTitle(Color.parseColor("#ff0000"), strMsg, "555-0100-0199");
                tvMsg.setText(sb);
            }else {
                tvMsg.setText(strMsg);
            }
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
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the dialog is still showing when it is
                // called.
                if (onClickDismissListener != null) {
                    onClickDismissListener.onClickDismiss();
                }
                dismiss();
            }
        });
    }

    public interface OnClickDismissListener {
        void onClickDismiss();
    }
}
