/*
 * Shows a full-screen confirmation dialog as a PopupWindow over a dimmed background, with an
 * optional title, a centre message and up to two buttons. The constructor inflates the layout and
 * wires both buttons to this class's onClick. It also installs a touch listener that dismisses the
 * window when a touch lands outside the dialog body. Callers set texts and listeners and then call
 * show. Either button dismisses the window first and then runs the matching listener, if one is
 * set.
 */
package com.welnonia.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnonia.R;

/*
 *公共确认弹窗
 * */

public class ConfirmCommonPopUp extends PopupWindow implements View.OnClickListener {
    /**
     * Must be an Activity for show to work, since show casts it.
     */
    public Context mContext;
    private View mConfirmView;
    public TextView tv_left, tv_right;
    private LinearLayout linearLayout, bottomLinearLayout;
    public TextView confirm_center;
    public TextView middle_line;
    public TextView confirm_title;
    private LinearLayout confirm_lin;
    //是否设置onTouch 监听
    public boolean bOnTouchListener = true;


    public ConfirmCommonPopUp(Context context) {
        super(context);
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mConfirmView = mInflater.inflate(R.layout.confirm_common_pop, null);

        tv_left = mConfirmView.findViewById(R.id.pop_cancel);
        tv_right = mConfirmView.findViewById(R.id.pop_delete);
        linearLayout = mConfirmView.findViewById(R.id.popdelete);
        bottomLinearLayout = mConfirmView.findViewById(R.id.linearLayout1);
        confirm_center = mConfirmView.findViewById(R.id.confirm_center);
        middle_line = mConfirmView.findViewById(R.id.middle_line);
        confirm_title = mConfirmView.findViewById(R.id.confirm_title);
        confirm_lin = mConfirmView.findViewById(R.id.confirm_lin);


        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        // 设置弹出窗体的View
        this.setContentView(mConfirmView);
        this.setOutsideTouchable(true);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 0xb0000000 is black with alpha 0xb0 (176 of 255). Because the window fills the screen,
        // it dims everything behind the dialog.
        this.setBackgroundDrawable(dw);
        // 内容View添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        getContentView().setOnTouchListener(new View.OnTouchListener() {

            // Acts only while bOnTouchListener is true. Any touch outside the hit rectangle of the
            // dialog body closes the window. Returning false lets the touch carry on to the views.
            public boolean onTouch(View v, MotionEvent event) {
                if (bOnTouchListener) {
                    Rect mRect = new Rect();
                    linearLayout.getHitRect(mRect);
                    if (!mRect.contains((int) event.getX(), (int) event.getY())) {
                        dismiss();
                    }
                }
                return false;
            }

        });
    }

    /**
     * 显示窗口
     */
    public void show() {
        // Anchors on the decor view of the host Activity and centres the window. A context that is
        // not an Activity throws ClassCastException here.
        this.showAtLocation(((Activity) mContext).getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }

    public void setCenterViewMsg(String msg) {
        this.confirm_center.setText(msg);
    }

    public void setCenterViewMsg(CharSequence msg) {
        this.confirm_center.setText(msg);
    }

    /**
     * 标题
     *
     * @param titleTvMsg
     */
    public void setTitleTvMsg(String titleTvMsg) {
        // An empty title leaves the title row at whatever visibility it already had; this method
        // never hides it.
        if (!TextUtils.isEmpty(titleTvMsg)) {
            this.confirm_title.setText(titleTvMsg);
            this.confirm_lin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 左
     *
     * @param leftTvMsg
     */
    public void setLeftTvMsg(String leftTvMsg) {
        // An empty text hides both the left button and the divider, so the right button stands
        // alone.
        if (TextUtils.isEmpty(leftTvMsg)) {
            this.middle_line.setVisibility(View.GONE);
            this.tv_left.setVisibility(View.GONE);
        } else {
            this.middle_line.setVisibility(View.VISIBLE);
            this.tv_left.setVisibility(View.VISIBLE);
            this.tv_left.setTextColor(0xFF0E83FE);
            this.tv_left.setText(leftTvMsg);
        }
    }


    /**
     * 设置右侧按钮文字
     *
     * @param rightText 右侧的显示字符
     */
    public void setRightTvMsg(String rightText) {
        // Reads the left button's visibility, so call setLeftTvMsg first. The right text is blue
        // when two buttons show and orange-red when it stands alone.
        if (this.tv_left.getVisibility() == View.VISIBLE) {
            this.tv_right.setTextColor(0xFF0E83FE);
        } else {
            this.tv_right.setTextColor(0xFFFF6535);
        }
        this.tv_right.setVisibility(View.VISIBLE);
        this.tv_right.setText(rightText);
    }

    public interface OnClickListener {
        void onClick(View view);
    }

    /**
     * Both are run by onClick after dismiss. Either may stay null, in which case its button only
     * closes the window.
     */
    private OnClickListener onClickListener;
    private OnClickListener onCancelClickListener;

    public void setRightListener(OnClickListener l) {
        this.onClickListener = l;
    }

    public void setLeftListener(OnClickListener l) {
        this.onCancelClickListener = l;
    }

    /**
     * 获取底部布局
     *
     * @return
     */
    public LinearLayout getBottomLinearLayout() {
        return bottomLinearLayout;
    }

    @Override
    public void onClick(View v) {
        // The window is already dismissed by the time either listener runs.
        switch (v.getId()) {
            case R.id.pop_cancel:
                dismiss();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(v);
                }
                break;
            case R.id.pop_delete:
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                break;

            default:
                break;
        }
    }

}
