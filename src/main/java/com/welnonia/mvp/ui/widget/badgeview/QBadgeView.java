/*
 * Draws through a Drawable added to the target's overlay rather than through this view's own
 * onDraw. The Drawable is sized to the target and resized on each layout change. Setters only
 * store values and invalidate the target, which redraws the overlay and calls drawBadge with the
 * current settings. Settings made before bindTarget take effect once a target is bound.
 */
package com.welnonia.mvp.ui.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Draws a badge in the target view's overlay: a circle (a rounded bar for long numbers) holding
 * the number, placed by gravity and offset inside the target's bounds. A number of 0 or less, or
 * hide, removes it.
 */
public class QBadgeView extends View implements Badge {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * The badge starts at the top end corner, inset by 1dp each way.
     */
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;
    private int number;
    private View target;

    private final Drawable badgeDrawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        offsetX = offsetY = density;
    }

    public Badge bindTarget(View targetView) {
        target = targetView;
        target.getOverlay().add(badgeDrawable);
        badgeDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        // Bounds are in the target's own coordinates, so only the width and height of the new
        // layout matter.
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> badgeDrawable.setBounds(0, 0, r - l, b - t));
        return this;
    }

    private void drawBadge(Canvas canvas) {
        if (number <= 0) return;
        // Counts over 99 show as "99+".
        String text = number > 99 ? "99+" : String.valueOf(number);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float padding = 4 * density;
        float radius = textHeight / 2 + padding;
        // halfWidth is at least radius, so one or two digits give a circle and wider text gives a
        // pill with round ends.
        float halfWidth = Math.max(radius, textPaint.measureText(text) / 2 + padding);
        Rect b = badgeDrawable.getBounds();
        // START and END resolve to LEFT and RIGHT using this view's layout direction; any other
        // horizontal value centres the badge.
        int h = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int v = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = h == Gravity.LEFT ? b.left + offsetX + halfWidth
                : h == Gravity.RIGHT ? b.right - offsetX - halfWidth : b.exactCenterX();
        float cy = v == Gravity.TOP ? b.top + offsetY + radius
                : v == Gravity.BOTTOM ? b.bottom - offsetY - radius : b.exactCenterY();
        canvas.drawRoundRect(new RectF(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius), radius, radius, bgPaint);
        // Shifting the baseline by half of ascent plus descent centres the glyphs on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    private Badge refresh() {
        // Without a target nothing redraws yet; the new values show once a target is bound and
        // drawn.
        if (target != null) target.invalidate();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        return refresh();
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return refresh();
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        bgPaint.setColor(color);
        return refresh();
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        return refresh();
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        // sp sizes are multiplied by scaledDensity, so they follow the user's font scale;
        // otherwise size is taken as pixels.
        textPaint.setTextSize(isSpValue ? size * getResources().getDisplayMetrics().scaledDensity : size);
        return refresh();
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        // dp offsets are converted with density; otherwise they are pixels.
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        return refresh();
    }

    @Override
    public void hide(boolean animate) {
        // animate is ignored; hiding just sets the count to 0, which drawBadge skips.
        setBadgeNumber(0);
    }
}
