/*
 * Builds its three children in code: the decrease button, the number field and the increase
 * button. Every change goes through the field's text watcher; the buttons, setAmount and
 * setGoods_storage only rewrite the text, and afterTextChanged clamps it, stores amount and
 * notifies. Out-of-range text is rewritten, which re-enters the watcher with the corrected value,
 * so the listener only ever sees a clamped amount.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity box between "-" and "+" buttons, kept between 1 and the goods storage. Every change,
 * typed, pressed or set through setAmount, is reported to the listener.
 */
public class ZJAmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private int amount = 1;
    /**
     * Unbounded until setGoods_storage is called.
     */
    private int goods_storage = Integer.MAX_VALUE;
    private OnAmountChangeListener onAmountChangeListener;
    private final EditText etAmount;
    private final TextView btnDecrease, btnIncrease;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public ZJAmountView(Context context) {
        this(context, null);
    }

    public ZJAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 30dp in pixels, used as the side of each button and as the field's height.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        btnDecrease = button("-", size);
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setMinWidth(size * 3 / 2);
        etAmount.setPadding(0, 0, 0, 0);
        etAmount.setBackgroundColor(0xFFF5F5F5);
        etAmount.setText(String.valueOf(amount));
        addView(etAmount, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        btnIncrease = button("+", size);
        // Added after the initial text is set, so building the view triggers no watcher call.
        etAmount.addTextChangedListener(this);
    }

    private TextView button(String text, int size) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this);
        addView(tv, new LayoutParams(size, size));
        return tv;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Lowering the storage below the current amount rewrites the text, so the listener hears
        // the new maximum.
        if (amount > goods_storage) setAmount(goods_storage);
    }

    public void setAmount(int amount) {
        etAmount.setText(String.valueOf(amount));
        // Moves the cursor after the digits so further typing appends.
        etAmount.setSelection(etAmount.length());
    }

    @Override
    public void onClick(View v) {
        // At either bound a press does nothing and reports nothing.
        if (v == btnDecrease && amount > 1) setAmount(amount - 1);
        else if (v == btnIncrease && amount < goods_storage) setAmount(amount + 1);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field is left alone so the user can type a new number; amount keeps its last
        // value in the meantime.
        if (s.length() == 0) return;
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Text that cannot be read as an int, such as a number beyond int range, is replaced
            // by the storage.
            setAmount(goods_storage);
            return;
        }
        // With storage 5, typing 8 gives clamped 5; the text is rewritten, and the re-entered call
        // stores 5 and reports it. Typing 0 becomes 1 the same way.
        int clamped = Math.max(1, Math.min(goods_storage, value));
        if (clamped != value) {
            setAmount(clamped);
            return;
        }
        amount = value;
        if (onAmountChangeListener != null) onAmountChangeListener.onAmountChange(this, amount);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }
}
