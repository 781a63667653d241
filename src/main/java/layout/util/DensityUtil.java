/*
 * Converts dp to pixels using the system display density. Adding 0.5 before the int cast rounds
 * the result.
 */
package layout.util;

import android.content.res.Resources;

/**
 * dp 与 px 的换算
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
