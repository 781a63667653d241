package com.welnonia.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/** Test helpers for screens: clicks that let the main looper run, and what a screen told the user. */
public final class Screens {
    private Screens() {
    }

    /** Clicks and idles, so ButterKnife's once-per-frame click guard is open for the next click. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest Snackbar text (then removed), else the newest toast (then forgotten), else null. */
    public static String told(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = lastSnack(activity.getWindow().getDecorView());
        if (snack != null) {
            View bar = (View) snack.getParent().getParent();
            ((ViewGroup) bar.getParent()).removeView(bar);
            return snack.getText().toString();
        }
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return toast;
    }

    private static TextView lastSnack(View v) {
        TextView found = v.getId() == android.support.design.R.id.snackbar_text ? (TextView) v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = lastSnack(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    found = t;
                }
            }
        }
        return found;
    }
}
