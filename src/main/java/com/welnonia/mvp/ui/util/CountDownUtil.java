/*
 * A CountDownTimer that drives a resend button's TextView: every tick shows the whole seconds left
 * and disables it, and finishing restores the resend label and re-enables it.
 */
package com.welnonia.mvp.ui.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownUtil extends CountDownTimer {
    private TextView textView;

    public CountDownUtil(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows 2.
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
        textView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        textView.setText("重新发送");
        textView.setEnabled(true);
    }
}
