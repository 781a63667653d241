/*
 * setData rebuilds one cropped image child per kept path, loads each with Glide, and hides the
 * view when there is nothing to show. onMeasure and onLayout share cellSize, so each child is a
 * square of the same side placed in three columns with a 4 dp gap. A tap reports the index, its
 * path and the whole list.
 */
package photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多九张，每行三张正方形，点击某张时交给 Delegate
 */
public class BGANinePhotoLayout extends ViewGroup {

    private static final int MAX = 9;
    private static final int COLUMNS = 3;

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    /**
     * Holds the shown paths. It is final and is cleared and refilled in place, and click handlers
     * read from it by position.
     */
    private final ArrayList<String> mData = new ArrayList<>();
    private final int mSpacing;
    private Delegate mDelegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, truncated: density 2.625 gives 10.5, which becomes 10.
        mSpacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(List<String> photos) {
        mData.clear();
        // Null clears the grid, and a longer list is cut to its first nine. The elements are
        // copied into mData, so later changes to photos do not reach the grid.
        if (photos != null) mData.addAll(photos.subList(0, Math.min(MAX, photos.size())));
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            // Each child keeps its own index. mDelegate is read at click time, so a Delegate set
            // after setData is still called.
            final int position = i;
            BGAImageView iv = new BGAImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onClickNinePhotoItem(this, v, position, mData.get(position), mData);
            });
            addView(iv);
            Glide.with(iv).load(mData.get(i)).apply(new RequestOptions().centerCrop()).into(iv);
        }
        setVisibility(mData.isEmpty() ? GONE : VISIBLE);
    }

    private int cellSize(int width) {
        // Width minus padding and two gaps, split three ways: 300 px wide with no padding and a 4
        // px gap gives (300 - 8) / 3 = 97. The result is held at 0 for very narrow views.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * mSpacing) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the width is unconstrained, 300 dp is assumed.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (300 * getResources().getDisplayMetrics().density) : MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rounds up: 4 children give 2 rows, 9 give 3 and 0 give 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        // Rows plus the gaps between them: a 97 px cell, 4 px spacing and 2 rows give 2 * 97 + 4 =
        // 198 before padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing;
        // resolveSize keeps the height within what the parent's spec allows.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputes the cell from the final width, so positions match the measured children when
        // the width has not changed.
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 lands in column 1 of row 1, one cell plus one gap from each padded edge.
            int x = getPaddingLeft() + (i % COLUMNS) * (cell + mSpacing);
            int y = getPaddingTop() + (i / COLUMNS) * (cell + mSpacing);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
