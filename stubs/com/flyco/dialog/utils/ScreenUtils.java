// Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves; written from its callers here.
package com.flyco.dialog.utils;

import android.content.Context;

public class ScreenUtils {
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
