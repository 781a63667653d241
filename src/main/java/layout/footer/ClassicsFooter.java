/*
 * Shows the load-more footer's status text on top of the shared spinner-and-text row from the base
 * class. The text changes as the layout's state changes and again on finish. After
 * setLoadmoreFinished(true), state changes and finishes leave the all-loaded text in place until
 * the flag is set back to false.
 */
package layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import layout.api.RefreshFooter;
import layout.api.RefreshLayout;
import layout.constant.RefreshState;
import layout.internal.ClassicsBase;

/**
 * 经典上拉底部：显示上拉加载状态文字
 */
public class ClassicsFooter extends ClassicsBase implements RefreshFooter {

    public static final String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    public static final String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static final String REFRESH_FOOTER_LOADING = "正在加载...";
    public static final String REFRESH_FOOTER_FINISH = "加载完成";
    public static final String REFRESH_FOOTER_FAILED = "加载失败";
    public static final String REFRESH_FOOTER_ALLLOADED = "全部加载完成";

    /**
     * Set only by setLoadmoreFinished. While it is true, onStateChanged returns at once and
     * onFinish skips its text.
     */
    private boolean mLoadmoreFinished;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        // 50 is the row's minimum height in dp, which the base class converts to pixels.
        super(context, attrs, 50, REFRESH_FOOTER_PULLUP);
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        // Setting the flag back to false also restores the pull text at once, without waiting for
        // the next state change.
        mTitleText.setText(finished ? REFRESH_FOOTER_ALLLOADED : REFRESH_FOOTER_PULLUP);
        // Always reports that the flag was accepted.
        return true;
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The spinner is hidden and the base class's return value is passed on whether or not the
        // text was changed.
        if (!mLoadmoreFinished) mTitleText.setText(success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mLoadmoreFinished) return;
        switch (newState) {
            case None:
            case PullToUpLoad:
                mTitleText.setText(REFRESH_FOOTER_PULLUP);
                break;
            case ReleaseToLoad:
                mTitleText.setText(REFRESH_FOOTER_RELEASE);
                break;
            case Loading:
                mTitleText.setText(REFRESH_FOOTER_LOADING);
                break;
            // Finish states are left to onFinish, and header states leave the footer text alone.
            default:
                break;
        }
    }
}
