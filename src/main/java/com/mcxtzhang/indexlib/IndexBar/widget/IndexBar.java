/*
 * Draws a column of index labels and turns touches into list scrolls. setmSourceDatas fills the
 * pinyin and tag of each row through the shared IndexBarDataHelper. If the real index is on, it
 * also replaces the labels with the tags that occur. A touch maps the finger's y to one label. It
 * shows that label in the hint view and scrolls the LinearLayoutManager to the first row carrying
 * that tag, shifted by the header count. setNeedRealIndex, setmLayoutManager and
 * setHeaderViewCount should be called before setmSourceDatas or before touches, because those
 * steps read them when they run.
 */
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelper;
import com.welnonia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical bar of index letters. Touching a letter shows it in the pressed-hint TextView and
 * scrolls the list to the first row with that tag.
 */
public class IndexBar extends View {
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Starts as the fixed A to Z plus "#" list; it is replaced only when the real index is on.
     */
    private final List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private final IndexBarDataHelper mDataHelper = new IndexBarDataHelper();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Background shown while a finger is on the bar. It defaults to a translucent black when the
     * attribute is absent.
     */
    private final int mPressedBackground;
    private boolean isNeedRealIndex;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private LinearLayoutManager mLayoutManager;
    private TextView mPressedShowTextView;
    /**
     * Number of header rows above the data in the adapter. It is added to a row's data index to
     * get its adapter position.
     */
    private int mHeaderViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexBar, defStyleAttr, 0);
        textSize = a.getDimension(R.styleable.IndexBar_indexBarTextSize, textSize);
        mPressedBackground = a.getColor(R.styleable.IndexBar_indexBarPressBackground, 0x39000000);
        a.recycle();
        mPaint.setTextSize(textSize);
        mPaint.setColor(0xff666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBarDataHelper getDataHelper() {
        return mDataHelper;
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /** Fills the tags of the rows (keeping their order) and, with a real index, shows only their tags. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        // The rows are tagged but not sorted. Scrolling goes to the first row with a tag, so the
        // list should already be in the order wanted, for example from sortSourceDatas.
        mDataHelper.convert(sourceDatas).fillInexTag(sourceDatas);
        // Read at this moment: turning the real index on later does not rebuild the labels until
        // this method runs again.
        if (isNeedRealIndex) {
            // Clearing before filling means an empty or null source list leaves no labels, and the
            // bar then measures to just its padding.
            mIndexDatas.clear();
            mDataHelper.getSortedIndexDatas(sourceDatas, mIndexDatas);
        }
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        // The width fits the widest label. The height gives each label one full font line (descent
        // minus ascent), and resolveSize lets the parent's constraints override both.
        for (String s : mIndexDatas) maxWidth = Math.max(maxWidth, mPaint.measureText(s));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int w = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int h = (int) ((fm.descent - fm.ascent) * mIndexDatas.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float itemHeight() {
        // Each label gets an equal slice of the padded height. For example, a height of 540 with
        // no padding and 27 labels gives 20 px each. It returns 0 when there are no labels, so
        // callers can avoid dividing by zero.
        return mIndexDatas.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Subtracting the average of ascent and descent moves the baseline so the glyph is
            // centred on centerY, not sitting on it.
            canvas.drawText(mIndexDatas.get(i), x, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(mPressedBackground);
                float itemHeight = itemHeight();
                // With no labels there is nothing to pick, and indexing below would fail, so the
                // touch is consumed and ignored.
                if (itemHeight <= 0) return true;
                // Continuing the 20 px example: y = 45 gives index 2, which is "C". Touches above
                // or below the bar are clamped to the first or last label, so dragging past the
                // ends keeps selecting them.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                onIndexPressed(mIndexDatas.get(index));
                return true;
            // Any other action, such as up or cancel, ends the press: the background is cleared
            // and the hint is hidden.
            default:
                setBackgroundColor(0);
                if (mPressedShowTextView != null) mPressedShowTextView.setVisibility(View.GONE);
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) return;
        // Linear scan for the first row whose tag matches. If no row has that tag (possible with
        // the fixed A to Z list), the list does not move.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
