/*
 * Strips any sign the text already has and adds one back. Then the sign and everything from the
 * decimal point on are shrunk to 70% size.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

/** Shows an amount as "¥12.50", the sign and the decimals a size smaller. Empty text shows nothing. */
public class ZJMoneyView extends AppCompatTextView {

    public ZJMoneyView(Context context) {
        super(context);
    }

    public ZJMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZJMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoneyText(String money) {
        String amount = money == null ? "" : money.trim().replace("¥", "").replace("￥", "");
        if (TextUtils.isEmpty(amount)) {
            setText("");
            return;
        }
        // The amount is shown as given: "12.5" stays "¥12.5" and is not padded to two decimals.
        SpannableString text = new SpannableString("¥" + amount);
        text.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dot = text.toString().indexOf('.');
        // Index 0 holds the sign, so dot > 0 just means a dot exists; "¥20" shrinks only the sign.
        if (dot > 0) text.setSpan(new RelativeSizeSpan(0.7f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
