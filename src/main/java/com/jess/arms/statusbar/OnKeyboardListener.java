/*
 * Callback that reports keyboard visibility together with the keyboard height.
 */
package com.jess.arms.statusbar;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isShow, int keyboardHeight);
}
