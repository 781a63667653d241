/*
 * Decorates a list whose rows carry section tags. getItemOffsets leaves a title-sized gap above
 * each row that starts a new tag. onDraw paints the title into that gap, and onDrawOver paints the
 * current section's title pinned at the top. The pinned title is pushed up when the next section's
 * row reaches it. All three use tagAt and startsSection on mDatas, so the data list must match the
 * adapter's order. The header count must also match the header rows placed before the data.
 */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Draws a section title above the first row of each tag, and keeps the current section's title
 * pinned at the top of the list. Row i of the data is adapter position i + headerViewCount.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private int mTitleHeight;
    private int mColorTitleBg = 0xffefefef;
    private int mColorTitleFont = 0xff999999;
    private int mHeaderViewCount;
    /**
     * Left inset of the title text, fixed at 10 dp (30 px at density 3).
     */
    private final int mPaddingLeft;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // The default title height is 30 dp, for example 90 px at density 3. setmTitleHeight later
        // takes raw pixels.
        mTitleHeight = (int) (30 * density);
        mPaddingLeft = (int) (10 * density);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        mColorTitleFont = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        // Takes pixels, unlike the 16 sp default set in the constructor.
        mPaint.setTextSize(titleFontSize);
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    private String tagAt(int pos) {
        // Returns null for header rows (negative pos), positions past the data and rows that opt
        // out of suspension. Callers treat null as "no title here".
        if (mDatas == null || pos < 0 || pos >= mDatas.size() || !mDatas.get(pos).isShowSuspension()) return null;
        return mDatas.get(pos).getSuspensionTag();
    }

    private boolean startsSection(int pos) {
        String tag = tagAt(pos);
        // A row starts a section when it has a tag and the row before it has a different tag, or
        // no tag at all. For example, tags A, A, B give starts at rows 0 and 2.
        return tag != null && (pos == 0 || !tag.equals(tagAt(pos - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position is used rather than the adapter position, so offsets follow what is
        // actually laid out during animations.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        outRect.set(0, startsSection(pos) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int pos = params.getViewLayoutPosition() - mHeaderViewCount;
            if (startsSection(pos)) {
                // The title sits in the gap made by getItemOffsets, ending where the row's own top
                // margin begins.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, tagAt(pos));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // findFirstVisibleItemPosition exists only on LinearLayoutManager, so other layout
        // managers get no pinned title.
        if (parent.getChildCount() == 0 || !(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int pos = first - mHeaderViewCount;
        String tag = tagAt(pos);
        if (tag == null) return;
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(first);
        // If the next row starts another section and the first visible row's bottom has risen into
        // the pinned title's band, the title is shifted up by the overlap. For example, with a
        // title height of 90, top 0 and a row bottom at 60, it moves up 30 px so it ends where the
        // next title begins.
        String next = tagAt(pos + 1);
        int top = parent.getPaddingTop();
        // save/restore keeps this translation from reaching later drawing on the same canvas.
        c.save();
        if (holder != null && next != null && !tag.equals(next) && holder.itemView.getBottom() < top + mTitleHeight) {
            c.translate(0, holder.itemView.getBottom() - top - mTitleHeight);
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, top + mTitleHeight, tag);
        c.restore();
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String tag) {
        // One Paint serves both the background and the text, so its colour is set again before
        // each use.
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline is placed so the text's bounds are centred vertically. For example, a title
        // height of 90 and a text height of 30 put the baseline 30 px above the bottom. This
        // assumes bottom minus top equals mTitleHeight, which holds in both callers.
        c.drawText(tag, left + mPaddingLeft, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
    }
}
