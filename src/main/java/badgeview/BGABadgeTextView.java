/*
 * Draws a red circle with centered white text at the view's top-right, inside the original right
 * padding, and widens the right padding by the circle's diameter while a badge shows so the text
 * never runs under it. A non-null mBadgeText is the only "shown" state. showTextBadge records the
 * original padding on the first show, and hiddenBadge restores it.
 */
package badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 可以在右上角显示红色徽章文字的 TextView；显示时在右侧留出徽章的位置
 */
public class BGABadgeTextView extends AppCompatTextView {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mBadgeText;
    /**
     * Right padding before the badge appeared; while shown, the padding is this plus the badge
     * diameter.
     */
    private int mOriginalPaddingRight;

    public BGABadgeTextView(Context context) {
        this(context, null);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBadgePaint.setColor(Color.RED);
        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
        // 10 times density gives pixels, e.g. 20px on a density-2 screen.
        mBadgeTextPaint.setTextSize(10 * density);
    }

    public void showTextBadge(String badgeText) {
        // Captured only when nothing is shown, because otherwise the current padding already
        // includes the old badge width and it would be added twice.
        if (mBadgeText == null) mOriginalPaddingRight = getPaddingRight();
        // Null becomes empty text, so the badge still shows as a plain circle of the minimum
        // radius.
        mBadgeText = badgeText == null ? "" : badgeText;
        setPadding(getPaddingLeft(), getPaddingTop(), mOriginalPaddingRight + 2 * badgeRadius(), getPaddingBottom());
        invalidate();
    }

    public void hiddenBadge() {
        if (mBadgeText == null) return;
        mBadgeText = null;
        setPadding(getPaddingLeft(), getPaddingTop(), mOriginalPaddingRight, getPaddingBottom());
        invalidate();
    }

    public boolean isShowBadge() {
        return mBadgeText != null;
    }

    private int badgeRadius() {
        float textW = mBadgeText == null ? 0 : mBadgeTextPaint.measureText(mBadgeText);
        // Larger of 0.8 times the text size and half the text width plus a third of the text size:
        // with size 20px and text 22px wide, max(16, 17.67) truncates to 17; empty text gives 16.
        return (int) Math.max(mBadgeTextPaint.getTextSize() * 0.8f, textW / 2 + mBadgeTextPaint.getTextSize() / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeText == null) return;
        int r = badgeRadius();
        // The circle's right edge sits on the original padding line and its top touches the view's
        // top, since cy equals r.
        float cx = getWidth() - mOriginalPaddingRight - r;
        float cy = r;
        canvas.drawCircle(cx, cy, r, mBadgePaint);
        Paint.FontMetrics fm = mBadgeTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centers the glyphs
        // vertically on cy.
        canvas.drawText(mBadgeText, cx, cy - (fm.ascent + fm.descent) / 2, mBadgeTextPaint);
    }
}
