/*
 * Interpolator that traces two parabolic bounces, a high one and then a lower one, and stays at 0
 * between and after them.
 */
package header.waveswipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

/**
 * 波浪贝塞尔曲线动画效果
 */

public class DropBounceInterpolator implements Interpolator {

    public DropBounceInterpolator(){

    }

    public DropBounceInterpolator(Context context, AttributeSet attr) {

    }

    @Override
    public float getInterpolation(float input) {
        // Peaks at 0.6 when input is 0.125 and falls to 0 at 0 and 0.25. The second arc peaks at
        // 0.3 when input is 0.625 and is 0 at 0.5 and 0.75.
        if (input < 0.25f) {
            return -38.4f * (float) Math.pow(input - 0.125f, 2.0) + 0.6f;
        } else if (input >= 0.5f && input < 0.75f) {
            return -19.2f * (float) Math.pow(input - 0.625f, 2.0) + 0.3f;
        }
        return 0f;

    }

}
