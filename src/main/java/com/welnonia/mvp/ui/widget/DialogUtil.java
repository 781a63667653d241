package com.welnonia.mvp.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.welnonia.mvp.ui.dialog.MessageDialog;

/** Ready-made alert, confirm and call dialogs. */
public class DialogUtil {

    /** A message with one "确定" button. */
    public static void showMessageDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /** Asks whether to call the number; "呼叫" opens the dialer with it. */
    public static void callPhoneDialog(FragmentManager fragmentManager, final String phone) {
        MessageDialog.newInstance(phone)
                .setTitle("拨打电话")
                .addLeftButton("取消", null)
                .addRightButton("呼叫", v -> v.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show(fragmentManager);
    }

    /**
     * Shows a ConfirmCommonPopUp with the message, an optional title and left button, and the right
     * button; each button closes it and then runs its listener. outsideDismiss lets a touch outside
     * the box close it.
     */
    public static ConfirmCommonPopUp showCommonAlret(Context context, String message, String leftText, String rightText,
                                                     String title, ConfirmCommonPopUp.OnClickListener rightListener,
                                                     ConfirmCommonPopUp.OnClickListener leftListener, boolean outsideDismiss) {
        ConfirmCommonPopUp popUp = new ConfirmCommonPopUp(context);
        popUp.setCenterViewMsg(message);
        popUp.setTitleTvMsg(title);
        popUp.setLeftTvMsg(leftText);
        popUp.setRightTvMsg(rightText);
        popUp.setRightListener(rightListener);
        popUp.setLeftListener(leftListener);
        popUp.bOnTouchListener = outsideDismiss;
        popUp.show();
        return popUp;
    }
}
