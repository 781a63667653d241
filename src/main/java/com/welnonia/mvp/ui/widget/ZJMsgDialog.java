/*
 * A message dialog with a text field, a code image, and close and confirm buttons. onCreateView
 * builds it and setUiBeforShow wires it. Confirm and taps on the code image go to the listener,
 * while close only dismisses. Once the view exists, every dismiss clears the typed text, so the
 * next showing starts empty.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnonia.R;
import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 留言弹窗
 */
public class ZJMsgDialog extends BaseDialog<ZJMsgDialog> {
    private ImageView imgClose;
    private ImageView imgCode;
    private EditText etMsg;
    private TextView tvConfirm;
    /**
     * Optional; while it is null, confirm and image taps do nothing.
     */
    private OnClickDismissListener onClickDismissListener;

    public void setOnClickDismissListener(OnClickDismissListener onClickDismissListener) {
        this.onClickDismissListener = onClickDismissListener;
    }

    public ZJMsgDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        showAnim(new ZoomInEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_remindmsg, null);
        imgClose = inflate.findViewById(R.id.img_close);
        imgCode = inflate.findViewById(R.id.img_code);
        etMsg = inflate.findViewById(R.id.et_msg);
        tvConfirm = inflate.findViewById(R.id.tv_confirm);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        imgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDismissListener != null){
                    onClickDismissListener.refreshCode();
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDismissListener != null) {
                    // Confirm passes the raw text, which may be empty, and leaves the dialog open,
                    // so closing it is up to the listener.
                    onClickDismissListener.onClickConfirm(etMsg.getText().toString());
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // etMsg is null until onCreateView runs, so a dismiss before the view exists has to skip
        // the reset.
        if (etMsg != null){
            etMsg.setText("");
        }
        super.dismiss();
    }

    public void setImgCode(Bitmap b){
        // The call is ignored before the view is built or when the bitmap is null, and the current
        // image stays in place.
        if (imgCode != null && b != null){
            imgCode.setImageBitmap(b);
        }
    }

    public interface OnClickDismissListener {
        void onClickConfirm(String msg);
        void refreshCode();
    }
}
