/*
 * Draws five star paths in a row, each first in grey and then, clipped to its filled fraction, in
 * amber. onSizeChanged fixes starSize and rebuilds the shared path. onDraw and onTouchEvent both
 * use starSize, so a touch maps back onto the drawn stars. Every mark, whether set or touched,
 * passes through setStarMark for clamping and rounding.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars filled up to a mark from 0 to 5. When clicks are enabled, touching sets the mark
 * (rounded up to whole stars with setIntegerMark(true)) and reports it to the listener.
 */
public class ZJStarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float spacing;
    private float starSize;
    private float starMark;
    private boolean integerMark;
    private boolean click;
    private OnStarChangeListener onStarChangeListener;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public ZJStarBar(Context context) {
        this(context, null);
    }

    public ZJStarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZJStarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        spacing = 4 * density;
        // A default until the first onSizeChanged replaces it with the size that fits.
        starSize = 16 * density;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // Rounding happens only at set time, so switching integerMark later leaves the current
        // mark unchanged. With it on, 2.1 becomes 3.
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for five 16dp stars plus four gaps and padding; the parent may grant more or less,
        // and onSizeChanged then scales the stars to fit.
        int w = (int) (16 * density * STAR_COUNT + spacing * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        int h = (int) (16 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float byWidth = (w - getPaddingLeft() - getPaddingRight() - spacing * (STAR_COUNT - 1)) / STAR_COUNT;
        // Taking the smaller of the width share and the inner height keeps the stars square and
        // inside both limits; the size never goes below 0.
        starSize = Math.max(0, Math.min(byWidth, h - getPaddingTop() - getPaddingBottom()));
        star.reset();
        float r = starSize / 2, inner = r * 0.4f;
        // Ten points, 36° apart and starting straight up, alternate between the outer radius and
        // 0.4 of it, giving a five-pointed star in a starSize box.
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 5 * i - Math.PI / 2;
            float rr = i % 2 == 0 ? r : inner;
            float x = r + (float) (rr * Math.cos(a)), y = r + (float) (rr * Math.sin(a));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row vertically within the padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + spacing);
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // The fraction of star i to fill: a mark of 2.5 gives 1, 1, 0.5, 0, 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // Clipping to a left-hand part colours a partial star; the restore below undoes
                // both the clip and the translation before the next star.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!click || !isEnabled()) return super.onTouchEvent(event);
        // Before layout there is no star to hit, but the event is still consumed.
        if (starSize <= 0) return true;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            int i = (int) (x / (starSize + spacing));
            // With starSize 40 and spacing 10, x = 75 falls in star 1 at (75 − 50) / 40, giving
            // mark 1.625. A touch in a gap counts as a full star, and a touch left of the first
            // star gives 0.
            float mark = i + Math.max(0, Math.min(1, (x - i * (starSize + spacing)) / starSize));
            float old = starMark;
            setStarMark(mark);
            // Reports only when the stored mark changed; with integerMark on, dragging within one
            // star sends no further reports.
            if (starMark != old && onStarChangeListener != null) onStarChangeListener.onStarChange(starMark);
            // Keeps a scrolling parent from taking over the gesture once a touch starts here.
            if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
