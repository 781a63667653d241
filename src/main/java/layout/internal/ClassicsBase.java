/*
 * Builds the row shared by the classic header and footer: a 20 dp spinner, hidden until an
 * animation starts, beside a grey status text, centred in a horizontal row. It answers the
 * layout's callbacks with fixed behaviour: the view moves by translation, horizontal drag is not
 * supported, onStartAnimator shows the spinner, and onFinish hides it again and returns 400.
 */
package layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import layout.api.RefreshInternal;
import layout.api.RefreshKernel;
import layout.api.RefreshLayout;
import layout.constant.SpinnerStyle;
import layout.util.DensityUtil;

/**
 * 经典 Header/Footer 的共用部分：一个进度圈和一行状态文字
 */
public abstract class ClassicsBase extends LinearLayout implements RefreshInternal {

    protected final TextView mTitleText;
    protected final ProgressBar mProgress;

    /**
     * minHeightDp is in dp and converted to pixels. title is the text shown before any state
     * change.
     */
    protected ClassicsBase(Context context, AttributeSet attrs, int minHeightDp, String title) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(minHeightDp));
        int size = DensityUtil.dp2px(20);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(size, size);
        // Leaves a 10 dp gap between the spinner and the text.
        lp.rightMargin = DensityUtil.dp2px(10);
        addView(mProgress, lp);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(14);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setText(title);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getView() {
        // The row itself is the view handed to the layout.
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The first colour, if given, sets the background and the second sets the text. Extra
        // colours are ignored, and an empty call changes nothing.
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) mTitleText.setTextColor(colors[1]);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgress.setVisibility(GONE);
        // Subclasses return this same value after setting their finish text.
        return 400;
    }
}
