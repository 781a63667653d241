/*
 * Adds one read helper to AppCompatEditText.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/** An EditText whose text can be read without its spaces. */
public class BankEditText extends AppCompatEditText {

    public BankEditText(Context context) {
        super(context);
    }

    public BankEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BankEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes only plain ASCII spaces, so "6222 0200 1234" reads as "622202001234". Other
     * whitespace stays, and a null text reads as an empty string.
     */
    public String getTrimmedString() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
