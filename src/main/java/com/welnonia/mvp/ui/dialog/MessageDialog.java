/*
 * Shows a centered message dialog with an optional icon, a title and up to two buttons. The caller
 * builds it with newInstance and then chains setters before showing it. The message text and the
 * rich-text flag travel in the arguments Bundle, while every other setting lives only in fields of
 * this instance. When the dialog's view is passed to dialogBusiness, it binds the views, copies
 * those settings onto them and wires the button clicks. onDestroyView later releases the bindings
 * made there.
 */
package com.welnonia.mvp.ui.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnonia.R;
import com.welnonia.app.utils.UIHelper;
import com.welnonia.mvp.common.util.GlideUri;
import com.welnonia.mvp.common.util.ImageUtils;
import com.welnonia.mvp.common.util.StringUtil;
import com.welnonia.mvp.ui.dialog.base.BaseCentDailog;

/**
 * 信息 dialog
 */

public class MessageDialog extends BaseCentDailog {
    /**
     * These Bundle keys are written by newInstance and read back by dialogBusiness, so both must
     * use the same constants.
     */
    private static final String MESSAGE_TAG = "dialog_message";
    private static final String IS_RICH_TEXT_TAG = "IS_RICH_TEXT_TAG";
    Unbinder unbinder;
    @BindView(R.id.iv_dialog_icon)
    ImageView ivDialogIcon;
    @BindView(R.id.tv_title)
    TextView tvDialogTitle;//dialog 标题
    @BindView(R.id.tv_msg)
    TextView tvDialogMessage;//dialog 内容
    @BindView(R.id.tv_reserve)
    TextView tvDialogOk;//dilog 右侧按钮
    @BindView(R.id.view_dialog_divider_vertical)
    View viewDivider;//dilog 中间分割线
    @BindView(R.id.tv_cancel)
    TextView tvDialogCancle;//dialog 左侧按钮
    /**
     * This stays null unless an addIcon overload runs, and null makes dialogBusiness hide the
     * image view.
     */
    private Uri dialogIcon = null;//dialog 图标 Uri
    private String dialogTitle;
    private String leftLabel;
    /**
     * A value of 0 counts as no color chosen, and dialogBusiness then keeps the layout's own text
     * color; rightTextColor follows the same rule.
     */
    @ColorInt
    private int leftTextColor;
    private String rightLabel;
    @ColorInt
    private int rightTextColor;
    private OnClickListener leftListener;//dialog 左侧按钮 监听器
    private OnClickListener rightListener;
    private boolean canTouchOutsizeCancle = true;//是否 触摸dialog 外围取消
    private boolean cancleable = true;//是否可以取消对话框显示 默认 true
    /**
     * This counts the visible buttons (0 to 2) and is reset to 0 on each dialogBusiness run; it
     * decides the button backgrounds and whether the divider shows.
     */
    private int dialogCount;//dilog 按钮数量

    /**
     * dialog 内容 TextView显示内容
     *
     * @param message 内容
     */
    public static MessageDialog newInstance(String message) {
        // The message is treated as plain text by default.
        return newInstance(message, false);
    }


    /**
     * dialog 内容 TextView显示内容
     *
     * @param message     内容
     * @param richTextSupport 是否是富文本
     */
    public static MessageDialog newInstance(String message, boolean richTextSupport) {
        // Only the message and the rich-text flag are put into the arguments; icon, title, buttons
        // and cancel flags are held in fields set by the chained calls.
        MessageDialog dialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE_TAG, message);
        bundle.putBoolean(IS_RICH_TEXT_TAG, richTextSupport);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * dilog 图片资源Id 数据
     */
    public MessageDialog addIcon(@DrawableRes int dialogIcon) {
        // The resource id becomes a Uri through GlideUri.resUri, so both addIcon overloads feed
        // the same ImageUtils.showImg path.
        this.dialogIcon = GlideUri.resUri(dialogIcon);
        return this;
    }


    /**
     * dilog 图片url 数据
     */
    public MessageDialog addIcon(String dialogIconUrl) {
        this.dialogIcon = GlideUri.urlUri(dialogIconUrl);
        return this;
    }


    /**
     * dialog 标题
     *
     * @param title dialog 标题
     */
    public MessageDialog setTitle(String title) {
        dialogTitle = title;
        return this;
    }

    /**
     * dialog 右侧按钮 内容 内容字体颜色 点击事件
     *
     * @param textColor dialog 右侧按钮 内容字体颜色
     */
    public MessageDialog addRightButton(String leftLabel, @ColorInt int textColor, OnClickListener listener) {
        // The label, color and listener are only stored here; views are written once in
        // dialogBusiness, so a call made after that point does not change the shown button.
        rightLabel = leftLabel;
        this.rightTextColor = textColor;
        rightListener = listener;
        return this;
    }

    /**
     * dialog 右侧按钮 默认填充 绿色 文字内容
     */
    public MessageDialog addRightButton(String leftLabel, OnClickListener listener) {
        // The theme green color comes from UIHelper.getColor.
        return addRightButton(leftLabel, UIHelper.getColor(R.color.colorThemeGreen), listener);
    }

    /**
     * dialog 左侧按钮 内容 内容字体颜色 点击事件
     *
     * @param textColor dialog 左侧按钮 内容字体颜色
     */
    public MessageDialog addLeftButton(String label, @ColorInt int textColor, OnClickListener listener) {
        leftLabel = label;
        this.leftTextColor = textColor;
        leftListener = listener;
        return this;
    }


    /**
     * dialog 左侧按钮 默认颜色 文字内容
     */
    public MessageDialog addLeftButton(String label, OnClickListener listener) {
        // The left button falls back to the tv_text_color333 resource color.
        return addLeftButton(label, UIHelper.getColor(R.color.tv_text_color333), listener);
    }

    /**
     * dialog 模块外围是否可以 点击取消
     */
    public MessageDialog setCanTouchOutsizeCancle(boolean canTouchOutsizeCancle) {
        this.canTouchOutsizeCancle = canTouchOutsizeCancle;
        return this;
    }

    public MessageDialog setDialogCancelable(boolean cancleable) {
        this.cancleable = cancleable;
        return this;
    }


    @Override
    public int bindLayout() {
        return R.layout.dialog_normal_layout;
    }

    @Override
    public void dialogBusiness(View view) {
        // Binding has to happen before every step below, since each one writes to a bound view
        // field; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            String content = StringUtil.getNotNullName(getArguments().getString(MESSAGE_TAG));
            boolean richTextSupport = getArguments().getBoolean(IS_RICH_TEXT_TAG);

            // When the flag is set, Html.fromHtml parses the content into styled text; otherwise
            // tags are shown literally.
            if (richTextSupport) {
                tvDialogMessage.setText(Html.fromHtml(content));
            } else {
                tvDialogMessage.setText(content);
            }
            tvDialogMessage.setGravity(Gravity.CENTER);

            if (dialogIcon != null) {
                ivDialogIcon.setVisibility(View.VISIBLE);
                ImageUtils.showImg(ivDialogIcon, dialogIcon);
            } else {
                ivDialogIcon.setVisibility(View.GONE);
            }

            tvDialogTitle.setText(StringUtil.getNotNullName(dialogTitle, "温馨提示"));

            dialogCount = 0;
            // A label that StringUtil.isSpace rejects hides the right button and leaves it out of
            // dialogCount.
            if (!StringUtil.isSpace(rightLabel)) {
                tvDialogOk.setVisibility(View.VISIBLE);
                tvDialogOk.setText(rightLabel);
                dialogCount++;
            } else {
                tvDialogOk.setVisibility(View.GONE);
            }

            if (rightTextColor != 0)
                tvDialogOk.setTextColor(rightTextColor);

            // The caller's listener runs first and the dialog is then dismissed either way, so a
            // null listener gives a plain close button.
            tvDialogOk.setOnClickListener((view1) -> {
                if (rightListener != null) {
                    rightListener.onClick(view1);
                }
                dismiss();
            });


            if (!StringUtil.isSpace(leftLabel)) {
                tvDialogCancle.setVisibility(View.VISIBLE);
                tvDialogCancle.setText(leftLabel);
                dialogCount++;
            } else {
                tvDialogCancle.setVisibility(View.GONE);
            }

            if (leftTextColor != 0)
                tvDialogCancle.setTextColor(leftTextColor);

            // Example: with only a right label, dialogCount is 1, so both buttons get the
            // rounded-bottom background and the vertical divider is hidden. With both labels the
            // count is 2, and the layout's backgrounds and divider are kept.
            if (dialogCount <= 1) {
                tvDialogCancle.setBackgroundResource(R.drawable.dialog_bg_circle_rect_radius_bottom);
                tvDialogOk.setBackgroundResource(R.drawable.dialog_bg_circle_rect_radius_bottom);
                viewDivider.setVisibility(View.GONE);
            }

            tvDialogCancle.setOnClickListener((view1) -> {
                if (leftListener != null) {
                    leftListener.onClick(view1);
                }
                dismiss();
            });

            // The cancel behavior is applied last, from setCanTouchOutsizeCancle and
            // setDialogCancelable; both default to true.
            getDialog().setCanceledOnTouchOutside(canTouchOutsizeCancle);
            setCancelable(cancleable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the view fields bound in dialogBusiness. The binding's unbind throws
        // IllegalStateException if it is called a second time.
        unbinder.unbind();
    }

}
