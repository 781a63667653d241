/*
 * Draws the image inside a clip path rebuilt from the current view size on every draw. The path is
 * an oval when riv_oval is set, otherwise a rectangle with riv_corner_radius corners. With neither
 * set, the image is drawn as a plain ImageView. The clip covers the whole view bounds, padding
 * included.
 */
package com.welnonia.mvp.ui.widget.roundImage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.welnonia.R;

/** An ImageView clipped to rounded corners (riv_corner_radius) or to an oval (riv_oval). */
public class RoundedImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    private boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No clipping work is done when there is nothing to round. When both attributes are set,
        // the oval takes precedence over the radius.
        if (!oval && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The path and rect are reused fields, so each draw only resets them instead of allocating
        // new ones.
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (oval) clip.addOval(rect, Path.Direction.CW);
        else clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving and restoring around the image drawing means the clip no longer applies to
        // anything drawn after onDraw returns.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
