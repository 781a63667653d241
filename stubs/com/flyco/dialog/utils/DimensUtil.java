// Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves; written from its callers here.
package com.flyco.dialog.utils;

import android.content.Context;

public class DimensUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
