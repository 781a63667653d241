package com.jess.arms.utils;

import android.content.res.Resources;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * dp to whole pixels at the device's density, rounded.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
