/*
 * Turns the light status bar icon mode on or off for an activity's window by changing a single bit
 * of the decor view's system UI visibility. On API 23 and above it uses the platform light status
 * bar flag; on API 21 and 22 it uses a private bit instead. Below 21 the visibility is written
 * back unchanged.
 */
package com.jess.arms.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ColorOSStatusBarFontUtils {

    /**
     * Bit toggled only on API 21–22, where the platform flag is not used.
     */
    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;

    public static void setLightStatusBarIcon(Activity activity, boolean darkmode) {
        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Reads the current flags so that the bit operations below change only the one bit; for
        // example, 0 with darkmode on API 22 becomes 0x10.
        int visibility = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23) {
            if (darkmode) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            if (darkmode) {
                visibility |= SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
            } else {
                visibility &= (~SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT);
            }
        }
        window.getDecorView().setSystemUiVisibility(visibility);
    }
}
